/*
 * At the end of SpainActivity's spin, shows the won points and starts a BonusCountdownTimer. Its
 * static sectorPoints maps a clockwise wheel angle to an entry of R.array.spin_points, and the
 * other spin screens' listeners call it too.
 */
package app.jalvifen.handlers;

import android.content.Context;
import android.view.animation.Animation;

import com.selleria.earn_buzzApp.R;
import com.selleria.earn_buzzApp.SpainActivity;

public class SpinAnimationListener implements Animation.AnimationListener {
    public final SpainActivity activity;

    public SpinAnimationListener(SpainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.spinText.setText(sectorPoints(activity, activity.current));
        new BonusCountdownTimer(activity, 2000, 1000).start();
    }

    /** The points of the sector under the top pointer once the wheel has turned clockwise by angle. */
    public static String sectorPoints(Context context, int angle) {
        int[] points = context.getResources().getIntArray(R.array.spin_points);
        // With 8 entries each sector spans 45 degrees; angle 370 gives 10, then 350, then index
        // 350/45 = 7, the last entry. The outer % 360 turns angle 0 into index 0 rather than 360,
        // which would be one past the end.
        int sector = ((360 - angle % 360) % 360) / (360 / points.length);
        return String.valueOf(points[sector]);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
