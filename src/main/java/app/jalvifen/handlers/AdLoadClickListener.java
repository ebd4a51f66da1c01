/*
 * Handles a tap on the ad button in SpainActivity2 by showing a StartAppAd interstitial and
 * reacting to its display callbacks. When the ad appears, the caller's dialog is closed and
 * bonusCard is hidden. When the ad closes, bonusCard comes back. A click on the ad opens a
 * non-cancellable notice, and its button sends two Volley POST requests: one credits
 * activity.bonusAmount, the other starts the next spin. If the ad cannot be shown, a toast appears
 * and the dialog is dismissed.
 */
package app.jalvifen.handlers;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.selleria.earn_buzzApp.R;
import com.selleria.earn_buzzApp.SpainActivity2;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class AdLoadClickListener implements View.OnClickListener {
    private final SpainActivity2 activity;
    private final Button loadButton;
    private final Dialog dialog;

    public AdLoadClickListener(SpainActivity2 activity, Button loadButton, Dialog dialog) {
        this.activity = activity;
        this.loadButton = loadButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Relabelling and disabling the button first stops a second tap from starting another ad
        // while one is pending. None of the callbacks below restore the label or the enabled
        // state; the dialog holding the button is dismissed instead.
        loadButton.setText("Ad loading...");
        loadButton.setEnabled(false);

        // A fresh StartAppAd is created on every tap. Load and show are issued back to back, so
        // the outcome arrives only through the listener passed to showAd.
        StartAppAd startAppAd = new StartAppAd(activity);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                // Undoes the hiding done in adDisplayed, so the bonus entry returns once the user
                // leaves the ad.
                activity.bonusCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void adDisplayed(Ad ad) {
                dialog.dismiss();
                activity.bonusCard.setVisibility(View.GONE);

            }

            @Override
            public void adClicked(Ad ad) {
                // Disables bonusCard so a further tap cannot start the click-and-collect flow
                // again from this screen.
                activity.bonusCard.setEnabled(false);
                Toast.makeText(activity, "Visit Website or Install app", Toast.LENGTH_SHORT).show();
                Dialog dialog2 = new Dialog(activity);
                // Because the dialog is not cancellable, back or an outside touch cannot close it;
                // only the Collect Bonus button does.
                dialog2.setCancelable(false);

                // Set the custom layout for the Dialog
                View dialogView = activity.getLayoutInflater().inflate(R.layout.click_notice, null);
                dialog2.setContentView(dialogView);

                // Show the Dialog
                dialog2.show();
                // Transparent window background
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // These views are looked up in the inflated notice view, not in the activity,
                // because they belong to the dialog's layout.
                Button button = dialogView.findViewById(R.id.LoadAdButton);
                TextView congressTextView = dialogView.findViewById(R.id.Congress);
                TextView wonIddTextView = dialogView.findViewById(R.id.WonIdd);
                congressTextView.setText("Congress");
                wonIddTextView.setText("Thank You আপনি কাজ টি শেষ করেছেন.   আপনার Point Collect করুন.");
                button.setText("Collect Bonus");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog2.dismiss();
                        // bonusAmount is turned into a string when the button is tapped, so the
                        // value at that moment is what gets posted. The response and error
                        // listeners on this request do nothing, so a failed credit is silent.
                        SpainBonusPointRequest spainBonusPointRequest = new SpainBonusPointRequest(activity,
                                Request.Method.POST, "https://rewards.example/earn_buzz/admin/android/bonus_point.php",
                                new SpainStringResponseListener(activity), new Spain2ErrorIgnorer(activity), String.valueOf(activity.bonusAmount));
                        Volley.newRequestQueue(activity.getApplicationContext()).add(spainBonusPointRequest);
                        // The two requests go to separate request queues, so nothing here fixes
                        // which one the server handles first.
                        SpainActivity2Request spainActivity2Request = new SpainActivity2Request(activity,
                                Request.Method.POST, "https://rewards.example/earn_buzz/admin/android/spin_start2.php",
                                new SpainActivity2ResponseListener(activity), new SpainActivity2EmptyErrorListener(activity));
                        Volley.newRequestQueue(activity).add(spainActivity2Request);

                    }
                });

            }

            @Override
            public void adNotDisplayed(Ad ad) {
                // Only the caller's dialog is closed here; bonusCard keeps whatever visibility it
                // had before the tap.
                Toast.makeText(activity, "add not loading please try again later", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }
}
