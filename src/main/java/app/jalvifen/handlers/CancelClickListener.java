/*
 * Handles a HomeActivity dialog button by only cancelling the dialog it belongs to; the activity
 * argument is not kept.
 */
package app.jalvifen.handlers;

import android.content.DialogInterface;

import com.selleria.earn_buzzApp.HomeActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(HomeActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
