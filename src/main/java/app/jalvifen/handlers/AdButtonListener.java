/*
 * Shows a StartApp ad when the bonus button in SpainActivity3's dialog is tapped. If the user then
 * clicks the ad, it opens a second dialog whose button posts the bonus amount. The tapped button
 * is disabled and relabeled first, and nothing here enables it again. The ad callbacks toggle
 * activity.bonusCard: it is hidden while the ad is on screen and shown again when the ad closes.
 * The collect step queues a SpainActivity3AmountRequest carrying activity.bonusAmount and then
 * calls SpainActivity3.submitSpinResult on the same tap, without waiting for the post to finish.
 */
package app.jalvifen.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.selleria.earn_buzzApp.R;
import com.selleria.earn_buzzApp.SpainActivity3;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class AdButtonListener implements View.OnClickListener {
    public final SpainActivity3 activity;
    public final Button button;
    public final Dialog dialog;

    public AdButtonListener(SpainActivity3 activity, Button button, Dialog dialog) {
        this.activity = activity;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The button is disabled before loading so a second tap cannot start another ad while this
        // one loads.
        button.setText("Ad loading...");
        button.setEnabled(false);
        final StartAppAd createAd = new StartAppAd(activity);
        // showAd follows loadAd at once, without waiting for any load callback.
        createAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        createAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                activity.bonusCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void adDisplayed(Ad ad) {
                // The offer dialog closes only once the ad is actually on screen, not when it is
                // requested.
                dialog.dismiss();
                activity.bonusCard.setVisibility(View.GONE);
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                Toast.makeText(activity, "add not loading please try again later", Toast.LENGTH_SHORT).show();
                // On this path the outer dialog closes, but the button keeps its disabled state
                // and its "Ad loading..." label.
                dialog.dismiss();
            }

            @Override
            public void adClicked(Ad ad) {
                // bonusCard stays disabled while the collect dialog is up, so another bonus round
                // cannot start from it.
                activity.bonusCard.setEnabled(false);
                Toast.makeText(activity, "Visit Website or Install app", Toast.LENGTH_SHORT).show();

                // This local dialog shadows the outer dialog field, and it is this inner,
                // non-cancelable dialog that Collect Bonus closes.
                final Dialog dialog = new Dialog(activity);
                dialog.setCancelable(false);
                View view = activity.getLayoutInflater().inflate(R.layout.click_notice, null);
                dialog.setContentView(view);
                dialog.show();

                // The value returned by Helpers.setBackgroundAndFind is cast to Button, so
                // R.id.LoadAdButton in click_notice must be a Button.
                Button button1 = (Button) Helpers.setBackgroundAndFind(0, dialog.getWindow(), view, R.id.LoadAdButton);
                TextView textView2 = view.findViewById(R.id.Congress);
                TextView textView3 = view.findViewById(R.id.WonIdd);
                textView2.setText("Congress");
                textView3.setText("Thank You আপনি কাজ টি শেষ করেছেন.   আপনার Point Collect করুন.");
                button1.setText("Collect Bonus");
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The amount is sent as String.valueOf(bonusAmount).
                        // SpainEmptyResponseListener and SpainActivity3ErrorListener both have
                        // empty handlers, so the outcome of this post is never reported.
                        SpainActivity3AmountRequest request = new SpainActivity3AmountRequest(activity, Request.Method.POST, "https://backend.example/earn_buzz/admin/android/bonus_point.php", new SpainEmptyResponseListener(activity), new SpainActivity3ErrorListener(activity), String.valueOf(activity.bonusAmount));
                        // Each tap builds a new request queue from the application context.
                        Volley.newRequestQueue(activity.getApplicationContext()).add(request);
                        // submitSpinResult runs right after the request is queued, not after the
                        // bonus post completes.
                        SpainActivity3.submitSpinResult(activity);
                    }
                });
            }
        });
    }
}
