/*
 * Counts down without acting on ticks and, at the end, dismisses the loadingDialog of the
 * SpainActivity reached through dialogHolder.owner. That dialog must therefore exist when the
 * timer finishes.
 */
package app.jalvifen.handlers;

import android.os.CountDownTimer;

import com.selleria.earn_buzzApp.SpainActivity;

public class DismissCountdownTimer extends CountDownTimer {
    public final SpainActivity.LoadingCloser dialogHolder;

    public DismissCountdownTimer(SpainActivity.LoadingCloser dialogHolder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        dialogHolder.owner.loadingDialog.dismiss();
    }
}
