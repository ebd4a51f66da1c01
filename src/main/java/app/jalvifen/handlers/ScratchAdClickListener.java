/*
 * Handles a tap on the ad button in ScratchActivity using an InterstitialAd. The ad is stored on
 * the activity, and the listener shows it only after it has loaded. Displaying the ad closes the
 * caller's dialog and hides bonusCard, and dismissing the ad shows bonusCard again. A click on the
 * ad opens a non-cancellable notice whose Collect Bonus button posts the bonus credit and the
 * scratch-start request. A load error shows a toast and closes the dialog.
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
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.selleria.earn_buzzApp.R;
import com.selleria.earn_buzzApp.ScratchActivity;

public class ScratchAdClickListener implements View.OnClickListener {
    private final ScratchActivity activity;
    private final Button loadButton;
    private final Dialog dialog;

    public ScratchAdClickListener(ScratchActivity activity, Button loadButton, Dialog dialog) {
        this.activity = activity;
        this.loadButton = loadButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Disabling the button prevents a second load from overlapping the first; no callback here
        // re-enables it.
        loadButton.setText("Ad loading...");
        loadButton.setEnabled(false);
        // A new InterstitialAd replaces the activity's previous one on every tap, and it uses the
        // placement string from resources. The listener reads the ad back through this field, so
        // the field must not be reassigned before onAdLoaded fires.
        activity.interstitialAdmaster = new InterstitialAd(activity, activity.getResources().getString(R.string.FbInterstitalAdCode));

        // Create listeners for the second interstitial ad
        final InterstitialAdListener secondInterstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Toast.makeText(activity, "add not loading please try again later", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Showing from onAdLoaded guarantees the ad is ready before show is called.
                activity.interstitialAdmaster.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Disables bonusCard so the click-and-collect flow cannot be started a second
                // time.
                activity.bonusCard.setEnabled(false);
                Toast.makeText(activity, "Visit Website or Install app", Toast.LENGTH_SHORT).show();
                Dialog dialog2 = new Dialog(activity);
                // Only the Collect Bonus button can close this dialog, because back and outside
                // touches are blocked.
                dialog2.setCancelable(false);

                // Set the custom layout for the Dialog
                View dialogView = activity.getLayoutInflater().inflate(R.layout.click_notice, null);
                dialog2.setContentView(dialogView);

                // Show the Dialog
                dialog2.show();
                // Transparent window background
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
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
                        // bonusAmount is stringified at tap time and posted as the credited
                        // amount. The two requests use separate queues, so their arrival order at
                        // the server is not fixed.
                        ScratchAmountRequest bonusPointRequest = new ScratchAmountRequest(activity, Request.Method.POST, "https://rewards.example/earn_buzz/admin/android/bonus_point.php",
                                new ScratchBonusResponseListener(activity), new ScratchErrorListener(activity), String.valueOf(activity.bonusAmount));
                        Volley.newRequestQueue(activity.getApplicationContext()).add(bonusPointRequest);
                        // The scratch-start reply goes to ScratchResponseHandler, which calls
                        // submitMathResult only when the server sets "error" to true. Any network
                        // failure is dropped by ScratchErrorIgnorer.
                        ScratchRequest bonusRequest = new ScratchRequest(activity, Request.Method.POST, "https://rewards.example/earn_buzz/admin/android/math_start.php",
                                new ScratchResponseHandler(activity), new ScratchErrorIgnorer(activity));
                        Volley.newRequestQueue(activity).add(bonusRequest);

                    }
                });
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Runs once the interstitial covers the screen; bonusCard stays hidden until
                // onInterstitialDismissed.
                dialog.dismiss();
                activity.bonusCard.setVisibility(View.GONE);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                activity.bonusCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Load the second interstitial ad with the defined listeners
        InterstitialAd secondInterstitialAd = activity.interstitialAdmaster;
        // The listener is attached through the load config, so every callback above refers to this
        // load only.
        secondInterstitialAd.loadAd(secondInterstitialAd.buildLoadAdConfig().withAdListener(secondInterstitialAdListener).build());



    }

}
