/*
 * A CountDownTimer that does nothing on each tick and, once the full duration has elapsed,
 * dismisses the loadingDialog of the activity reached through its SpinDialogHost.
 */
package app.jalvifen.handlers;

import android.os.CountDownTimer;

import com.selleria.earn_buzzApp.SpainActivity3.SpinDialogHost;

public class DismissDialogTimer extends CountDownTimer {
    private final SpinDialogHost dialogHost;

    public DismissDialogTimer(SpinDialogHost host, long millisInFuture, long countDownInterval) {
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
