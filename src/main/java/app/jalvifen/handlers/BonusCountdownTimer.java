/*
 * Ends a SpainActivity spin when the countdown expires; onTick does nothing, so only the finish
 * matters. It hides SpinBG and resets textPoint to 25. It then either reloads the limits or shows
 * a StartApp ad together with a claim dialog. The claim button shows another ad, posts
 * activity.hideRunnable to activity.hide and closes the dialog.
 */
package app.jalvifen.handlers;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selleria.earn_buzzApp.R;
import com.selleria.earn_buzzApp.SpainActivity;
import com.startapp.sdk.adsbase.StartAppAd;

public class BonusCountdownTimer extends CountDownTimer {
    public final SpainActivity activity;

    public BonusCountdownTimer(SpainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.SpinBG.setVisibility(View.GONE);
        activity.textPoint = 25;
        // Once spinCount has reached spinLimit (for example 10 of 10), no win dialog is shown and
        // loadSpinLimits takes over instead.
        if (activity.spinCount >= activity.spinLimit) {
            activity.loadSpinLimits();
        } else {
            StartAppAd.showAd(activity);
            final Dialog dialog = new Dialog(activity);
            dialog.setCancelable(false);
            View view = activity.getLayoutInflater().inflate(R.layout.bonus, null);
            dialog.setContentView(view);
            dialog.show();
            Button claimButton = (Button) Helpers.setBackgroundAndFind(0, dialog.getWindow(), view, R.id.BonusFirst);
            TextView winText = view.findViewById(R.id.WonIdd);
            // The win text copies spinText's current label, so spinText must already show the
            // result before the timer finishes.
            winText.setText(Helpers.stringBuilder("you win ").append(activity.spinText.getText().toString()).append(" point").toString());
            claimButton.setText("claim");
            claimButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartAppAd ad = new StartAppAd(activity);
                    ad.loadAd(StartAppAd.AdMode.AUTOMATIC);
                    ad.showAd();
                    activity.hide.post(activity.hideRunnable);
                    dialog.dismiss();
                }
            });
        }
    }
}
