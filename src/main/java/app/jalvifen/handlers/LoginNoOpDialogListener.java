/*
 * Leaves a click on LoginActivity's exit prompt without any action; the ExitPrompt holder is not
 * stored.
 */
package app.jalvifen.handlers;

import android.content.DialogInterface;

import com.selleria.earn_buzzApp.LoginActivity;

public class LoginNoOpDialogListener implements DialogInterface.OnClickListener {
    public LoginNoOpDialogListener(LoginActivity.ExitPrompt holder) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
