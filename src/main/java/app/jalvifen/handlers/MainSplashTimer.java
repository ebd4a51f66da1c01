/*
 * Ends MainActivity's splash. When the timer finishes, it hides the spinner and status text,
 * starts LoginActivity and finishes MainActivity, so Back does not return to the splash. Ticks are
 * ignored.
 */
package app.jalvifen.handlers;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.selleria.earn_buzzApp.LoginActivity;
import com.selleria.earn_buzzApp.MainActivity;

public class MainSplashTimer extends CountDownTimer {
    public final MainActivity activity;

    public MainSplashTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.spinner.setVisibility(View.GONE);
        activity.statusText.setVisibility(View.GONE);
        cancel();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
