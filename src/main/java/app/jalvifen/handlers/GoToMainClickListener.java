/*
 * Positive-button handler for the redeem error dialog: it opens MainActivity and finishes the
 * redeem screen, so pressing back does not return to it.
 */
package app.jalvifen.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.selleria.earn_buzzApp.MainActivity;

public class GoToMainClickListener implements DialogInterface.OnClickListener {
    private final RedeemResponseHandler owner;

    public GoToMainClickListener(RedeemResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.activity.startActivity(new Intent(owner.activity, MainActivity.class));
        owner.activity.finish();
    }
}
