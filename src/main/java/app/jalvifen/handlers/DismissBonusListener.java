/*
 * Handles a click that only closes the given dialog; the activity is kept in a field but the click
 * does not use it.
 */
package app.jalvifen.handlers;

import android.app.Dialog;
import android.view.View;

import com.selleria.earn_buzzApp.HomeActivity;

public class DismissBonusListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public DismissBonusListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
