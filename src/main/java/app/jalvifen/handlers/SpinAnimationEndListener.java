/*
 * Does the end-of-spin step for SpainActivity2: it shows the points of the sector at currentAngle
 * in spinText, then starts a SpinEndTimer with 2000 and 1000 ms. Other animation events do
 * nothing.
 */
package app.jalvifen.handlers;

import android.view.animation.Animation;

import com.selleria.earn_buzzApp.SpainActivity2;

public class SpinAnimationEndListener implements Animation.AnimationListener {
    public final SpainActivity2 activity;

    public SpinAnimationEndListener(SpainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.spinText.setText(SpinAnimationListener.sectorPoints(activity, activity.currentAngle));
        new SpinEndTimer(activity, 2000, 1000).start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
