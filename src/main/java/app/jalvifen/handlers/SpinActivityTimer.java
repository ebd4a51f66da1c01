/*
 * A CountDownTimer that ends a spin on SpainActivity3. It hides spinBackground and sets
 * lastSpinPoints to 25. Once spinsUsed has reached spinLimit, it only reloads the limits.
 * Otherwise it shows a StartAppAd and a non-cancellable bonus dialog, and the dialog's claim
 * button shows another ad and posts hideRunnable on hideHandler.
 */
package app.jalvifen.handlers;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selleria.earn_buzzApp.R;
import com.selleria.earn_buzzApp.SpainActivity3;
import com.startapp.sdk.adsbase.StartAppAd;

public class SpinActivityTimer extends CountDownTimer {
    private final SpainActivity3 activity;

    public SpinActivityTimer(SpainActivity3 activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        activity.spinBackground.setVisibility(View.GONE);
        activity.lastSpinPoints = 25;
        // The limit counts as reached when equal: with spinsUsed 5 and spinLimit 5, the limits are
        // reloaded and no ad or dialog is shown.
        if (activity.spinsUsed >= activity.spinLimit) {
            activity.loadSpinLimits();
        } else {
            StartAppAd.showAd(activity);
            Dialog dialog;
            dialog = new Dialog(activity);
            dialog.setCancelable(false);

            // Set the custom layout for the Dialog
            View dialogView = activity.getLayoutInflater().inflate(R.layout.bonus, null);
            dialog.setContentView(dialogView);

            // Show the Dialog
            dialog.show();
            // Transparent window background
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            Button button = dialogView.findViewById(R.id.BonusFirst);
            TextView wonIddTextView = dialogView.findViewById(R.id.WonIdd);
            // The win amount is whatever text spinText currently displays; nothing here parses or
            // credits it.
            wonIddTextView.setText("you win " + activity.spinText.getText().toString()+ " point");
            button.setText("claim");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A separate StartAppAd instance is created for the claim tap, and
                    // hideRunnable is posted before the dialog is dismissed.
                    StartAppAd startAppAd1 = new StartAppAd(activity);
                    startAppAd1.loadAd(StartAppAd.AdMode.AUTOMATIC);
                    startAppAd1.showAd();
                    activity.hideHandler.post(activity.hideRunnable);

                    dialog.dismiss();
                }
            });
        }
    }
}
