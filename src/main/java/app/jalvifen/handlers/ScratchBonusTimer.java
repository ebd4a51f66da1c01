/*
 * A CountDownTimer that ends a scratch round when it finishes. It hides the scratch background and
 * sets spairCount back to 15. If the user has reached the admin limit, it reloads the user's
 * limits. Otherwise it shows a non-cancellable bonus dialog whose claim button shows an ad and
 * posts dismissRunnable on hideHandler.
 */
package app.jalvifen.handlers;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selleria.earn_buzzApp.R;
import com.selleria.earn_buzzApp.ScratchActivity;
import com.selleria.earn_buzzApp.ScratchRevealListener;
import com.startapp.sdk.adsbase.StartAppAd;

public class ScratchBonusTimer extends CountDownTimer {
    private final ScratchRevealListener dialogHost;

    public ScratchBonusTimer(ScratchRevealListener host, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialogHost = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        dialogHost.activity.scratchBackground.setVisibility(View.GONE);
        dialogHost.activity.spairCount = 15;
        // The limit counts as reached when equal, so with math_impressions 10 and admin_math_limit
        // 10 the limits are reloaded and no dialog appears.
        if (dialogHost.activity.math_impressions >= dialogHost.activity.admin_math_limit) {
            dialogHost.activity.loadUserLimits();
        } else {
            Dialog dialog;
            dialog = new Dialog(dialogHost.activity);
            dialog.setCancelable(false);

            // Set the custom layout for the Dialog
            View dialogView = dialogHost.activity.getLayoutInflater().inflate(R.layout.bonus, null);
            dialog.setContentView(dialogView);

            // Show the Dialog
            dialog.show();
            // Transparent window background
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            Button button = dialogView.findViewById(R.id.BonusFirst);
            TextView wonIddTextView = dialogView.findViewById(R.id.WonIdd);
            // The amount shown comes from math_amount on the activity; this timer does not credit
            // any points itself.
            wonIddTextView.setText("you win " + dialogHost.activity.math_amount + " point");
            button.setText("claim");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The ad is shown and dismissRunnable is posted before the dialog closes, so
                    // the runnable runs on a later pass of hideHandler's looper.
                    StartAppAd.showAd(dialogHost.activity);
                    dialogHost.activity.hideHandler.post(dialogHost.activity.dismissRunnable);
                    dialog.dismiss();
                }
            });
        }
    }
}
