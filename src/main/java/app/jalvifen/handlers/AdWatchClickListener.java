/*
 * Handles a tap that shows an interstitial StartAppAd and reacts to the ad's callbacks. While the
 * ad is on screen, it hides activity.bonusCard and closes the passed-in dialog. It shows the card
 * again when the ad closes, and shows a toast if no ad could be shown. Clicking the ad opens a
 * non-cancelable notice whose Collect Bonus button posts two Volley requests: a BonusPointRequest
 * carrying activity.bonusAmount, then a SpinStartRequest. Both requests read activity.userId when
 * they are sent, so it must be set before that button is pressed.
 */
package app.jalvifen.handlers;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;
import com.selleria.earn_buzzApp.R;
import com.selleria.earn_buzzApp.SpainActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class AdWatchClickListener implements View.OnClickListener {

    public final SpainActivity activity;
    public final Button button;
    public final Dialog dialog;

    public AdWatchClickListener(SpainActivity activity, Button button, Dialog dialog) {
        this.activity = activity;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Show ad here
        button.setText("Ad loading...");
        // Disabling the button blocks repeat taps from starting more ad loads; nothing in this
        // class enables it again.
        button.setEnabled(false);

        StartAppAd startAppAd = new StartAppAd(activity);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        // The show is requested right after the load; everything that follows happens in the
        // listener callbacks below.
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                // Runs when the ad closes, bringing back the card that adDisplayed hid.
                activity.bonusCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void adDisplayed(Ad ad) {
                dialog.dismiss();
                // The caller's dialog is closed as soon as the ad appears, so it is gone before
                // adHidden or adClicked can run.
                activity.bonusCard.setVisibility(View.GONE);
            }

            @Override
            public void adClicked(Ad ad) {
                // The card is disabled here and stays disabled even after adHidden makes it
                // visible again.
                activity.bonusCard.setEnabled(false);
                Toast.makeText(activity, "Visit Website or Install app", Toast.LENGTH_SHORT).show();
                // This local dialog shadows the dialog field, so the inner click handler dismisses
                // this notice and not the caller's dialog.
                Dialog dialog = new Dialog(activity);
                // The notice cannot be cancelled, so the Collect Bonus button is the only way to
                // close it, and pressing it always sends the requests.
                dialog.setCancelable(false);
                View inflate = activity.getLayoutInflater().inflate(R.layout.click_notice, null);
                dialog.setContentView(inflate);
                dialog.show();

                // ColorDrawable(0) is fully transparent, which leaves only the inflated layout
                // visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                Button button1 = inflate.findViewById(R.id.LoadAdButton);

                TextView textView = inflate.findViewById(R.id.Congress);
                TextView textView1 = inflate.findViewById(R.id.WonIdd);

                textView.setText("Congress");
                textView1.setText("Thank You আপনি কাজ টি শেষ করেছেন.   আপনার Point Collect করুন.");
                button1.setText("Collect Bonus");

                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();

                        // bonusAmount goes through String.valueOf, so it is sent in its plain Java
                        // text form; for example, an int 5 becomes "5".
                        String amountText = String.valueOf(activity.bonusAmount);
                        BonusPointRequest request = new BonusPointRequest(activity, com.android.volley.Request.Method.POST, "https://api.example/app/admin/android/bonus_point.php",
                                new BonusResponseListener(activity), new BonusErrorListener(activity), amountText);

                        // Each request gets its own new queue, so nothing orders this request
                        // against the spin-start request below.
                        Volley.newRequestQueue(activity.getApplicationContext()).add(request);


                        SpinStartRequest request1 = new SpinStartRequest(activity, com.android.volley.Request.Method.POST, "https://api.example/app/admin/android/spin_start.php",
                                new SpainStatusResponseHandler(activity), new SpainErrorIgnorer(activity));

                        Volley.newRequestQueue(activity).add(request1);
                    }

                });
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                Toast.makeText(activity, "add not loading please try again later", Toast.LENGTH_SHORT).show();
                // On failure the caller's dialog is closed, but the button keeps its "Ad
                // loading..." text and stays disabled.
                dialog.dismiss();

            }
        });
    }
}
