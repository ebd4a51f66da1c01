/*
 * Waits out a countdown without acting on each tick, and when it runs out dismisses the loading
 * dialog of the activity reached through the given SpinDialogHost.
 */
package app.jalvifen.handlers;

import android.os.CountDownTimer;

import com.selleria.earn_buzzApp.SpainActivity2.SpinDialogHost;

public class BalanceCountdownTimer extends CountDownTimer {
    /**
     * The host is read only in onFinish, so its activity's loadingDialog must have been set before
     * the time runs out.
     */
    private final SpinDialogHost dialogHost;

    public BalanceCountdownTimer(SpinDialogHost host, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialogHost = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        dialogHost.activity.loadingDialog.dismiss();
    }
}
