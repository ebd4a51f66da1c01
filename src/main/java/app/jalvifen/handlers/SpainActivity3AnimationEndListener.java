package app.jalvifen.handlers;

import android.view.animation.Animation;

import com.selleria.earn_buzzApp.R;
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
        // the wheel turns clockwise, so the sector under the top pointer is the one at -angle
        int[] points = activity.getResources().getIntArray(R.array.spin_points);
        int sector = ((360 - activity.currentAngle % 360) % 360) / 45;
        activity.spinText.setText(String.valueOf(points[sector]));
        new SpinActivityTimer(activity, 2000, 1000).start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
