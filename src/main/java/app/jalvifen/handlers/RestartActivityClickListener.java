/*
 * Positive-button handler for the redeem success dialog: it starts the activity again using the
 * Intent it was originally launched with.
 */
package app.jalvifen.handlers;

import android.content.DialogInterface;

public class RestartActivityClickListener implements DialogInterface.OnClickListener {
    private final RedeemResponseHandler owner;

    public RestartActivityClickListener(RedeemResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.activity.startActivity(owner.activity.getIntent());
    }
}
