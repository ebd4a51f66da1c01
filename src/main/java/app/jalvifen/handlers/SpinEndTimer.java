/*
 * Acts only when its timer finishes; onTick is empty, so only the total duration matters. On
 * finish it hides the bonus card and sets lastSpinPoints to 25. If spinsUsed has reached
 * spinLimit, it reloads the limits. Otherwise it shows a non-cancelable win dialog whose claim
 * button shows an ad and posts hideRunnable, which starts the countdown in SpinCountdownTask.
 */
package app.jalvifen.handlers;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selleria.earn_buzzApp.R;
import com.selleria.earn_buzzApp.SpainActivity2;
import com.startapp.sdk.adsbase.StartAppAd;

public class SpinEndTimer extends CountDownTimer {
    public final SpainActivity2 activity;

    public SpinEndTimer(SpainActivity2 activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }


    @Override
    public void onFinish() {
        activity.bonusCard.setVisibility(View.GONE);
        // The count is reset before the branch, so it is 25 whichever path runs.
        activity.lastSpinPoints = 25;
        // The >= test also catches counts above the limit; for example, with spinLimit 10, a
        // spinsUsed of 10 or 11 reloads the limits and shows no dialog.
        if (activity.spinsUsed >= activity.spinLimit) {
            activity.loadSpinLimits();
        } else {

            Dialog dialog = new Dialog(activity);
            dialog.setCancelable(false);
            View inflate = activity.getLayoutInflater().inflate(R.layout.bonus, null);
            dialog.setContentView(inflate);
            dialog.show();

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            Button button = inflate.findViewById(R.id.BonusFirst);
            TextView textView1 = inflate.findViewById(R.id.WonIdd);

            // The message reuses spinText as shown; for example, "5" gives "you win 5 point".
            textView1.setText("you win "+activity.spinText.getText().toString()+" point");
            button.setText("claim");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    StartAppAd startAppAd = new StartAppAd(activity);
                    startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
                    // No display listener is attached, so the countdown post below runs whether or
                    // not the ad appears.
                    startAppAd.showAd();
                    // Posting with no delay runs the first countdown step on the handler's next
                    // turn.
                    activity.hideHandler.post(activity.hideRunnable);

                    dialog.dismiss();

                }

            });

        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }


}
