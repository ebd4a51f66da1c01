/*
 * When SpainActivity3's spin animation ends, shows the points of the sector at currentAngle in
 * spinText and starts a SpinActivityTimer with 2000 and 1000 ms. Start and repeat events are
 * ignored.
 */
package app.jalvifen.handlers;

import android.view.animation.Animation;

import com.selleria.earn_buzzApp.SpainActivity3;

public class SpainActivity3AnimationEndListener implements Animation.AnimationListener {
    public final SpainActivity3 activity;

    public SpainActivity3AnimationEndListener(SpainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.spinText.setText(SpinAnimationListener.sectorPoints(activity, activity.currentAngle));
        new SpinActivityTimer(activity, 2000, 1000).start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
