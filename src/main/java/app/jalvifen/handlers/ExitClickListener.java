/*
 * Handles the exit prompt's button by finishing the LoginActivity held in the ExitPrompt and then
 * ending the whole process with System.exit(0).
 */
package app.jalvifen.handlers;

import android.content.DialogInterface;

import com.selleria.earn_buzzApp.LoginActivity;

public class ExitClickListener implements DialogInterface.OnClickListener {
    public final LoginActivity.ExitPrompt holder;

    public ExitClickListener(LoginActivity.ExitPrompt holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.owner.finish();
        System.exit(0);
    }
}
