/*
 * A splash CountDownTimer for MainActivity that does nothing on each tick.
 */
package app.jalvifen.handlers;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.selleria.earn_buzzApp.HomeActivity;
import com.selleria.earn_buzzApp.MainActivity;

public class SplashTimer extends CountDownTimer {
    private final MainActivity activity;

    public SplashTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    /**
     * When the time runs out, hides the spinner and status text, opens HomeActivity, and finishes
     * MainActivity so pressing back does not return to the splash.
     */
    @Override
    public void onFinish() {
        cancel();
        activity.spinner.setVisibility(View.GONE);
        activity.statusText.setVisibility(View.GONE);
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
