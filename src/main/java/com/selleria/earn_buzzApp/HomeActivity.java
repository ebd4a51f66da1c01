/*
 * Runs the home screen of a points app. It shows a banner ad and keeps a loading dialog up until
 * the user's point total comes back from the server. The user id saved in the "savedata"
 * preferences feeds loadUserAmount's request, whose reply fills the points view. The news tile
 * loads an interstitial ad and, once loaded, shows a daily bonus dialog or an already-claimed
 * dialog, chosen by a date key in the "save" preferences. Other tiles open another screen and
 * finish this one, show a contact dialog, or start a Gmail draft.
 */
package com.selleria.earn_buzzApp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.jalvifen.handlers.ClaimBonusListener;
import app.jalvifen.handlers.DismissBonusListener;
import app.jalvifen.handlers.HomeErrorListener;
import app.jalvifen.handlers.UserUrlRequest;
import app.jalvifen.handlers.UserUrlResponseListener;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity {

    /**
     * loadingDialog is shown in onCreate and closed only by loadUserAmount's callbacks;
     * adLoadingDialog is rebuilt on each news-tile tap and closed by the ad's error or loaded
     * callback.
     */
    public ProgressDialog loadingDialog,adLoadingDialog;
    /**
     * Read from the "savedata" preferences in onCreate and sent as android_id when
     * loadUserAmount's request builds its body.
     */
    public String userId;
    public TextView pointsView;
    /**
     * Printed in the claim dialog text as it stands when the interstitial ad loads; as an int
     * field it starts at 0.
     */
    public int bonusPoints;
    /**
     * Date key in year-month-day form, rebuilt on every ad load and used to look up today's bonus
     * flag.
     */
    public String todayKey;
    public InterstitialAd interstitialAd;


    public static final int  DEFAULT_VALUE = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Ad SDK setup and Facebook banner ad
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        StartAppSDK.setTestAdsEnabled(false);
        // Audience Network is initialized before the banner is built; the banner takes its ad id
        // from string resources, is 50 dp high and is added to banner_container before loading.
        AudienceNetworkAds.initialize(this);
        AdView adView = new AdView(this, getResources().getString(R.string.FbBannerAdCode), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        loadingDialog = new ProgressDialog(this);
        // Back cannot close it; loadUserAmount dismisses it when its reply comes or fails.
        loadingDialog.setCancelable(false);
        // The custom layout is set after show() because the first show() creates the dialog and
        // installs the default progress layout, which would replace a view set earlier.
        loadingDialog.show();
        loadingDialog.setContentView(R.layout.progress_duialouger);
        // Clearing the window background leaves only the custom layout visible; requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(null);

        //Get All Data From save part
        SharedPreferences prefs = getSharedPreferences("savedata", MODE_PRIVATE);
         // A user with no saved USERID gets "0", and that value is then sent as the android_id
         // parameter.
         userId = prefs.getString("USERID","0");
        prefs.getString("NAME","0");
        prefs.getString("EMAIL","0");

        // Load points from server
        loadUserAmount();

        //Get Url From Server part
        UserUrlRequest userUrlRequest = new UserUrlRequest(HomeActivity.this, Request.Method.POST, "https://backend.example/earn_buzz/admin/android/user_get_url.php", new UserUrlResponseListener(HomeActivity.this), new HomeErrorListener(HomeActivity.this));
        // The URL request posts to the same endpoint that loadUserAmount uses and reports to
        // UserUrlResponseListener or HomeErrorListener, each given this activity. It runs on its
        // own new request queue.
        Volley.newRequestQueue(HomeActivity.this).add(userUrlRequest);

        //point View Part
        pointsView = findViewById(R.id.homepoints);


        // Here comes Fb InterstialAd part
        LinearLayout GoReadNewsActivity;
        GoReadNewsActivity = findViewById(R.id.GoReadNewsActivity);
        // Each tap opens a fresh non-cancelable loading dialog and a new interstitial ad; the
        // result dialog comes from the ad's loaded callback, not from the tap.
        GoReadNewsActivity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                adLoadingDialog = new ProgressDialog(HomeActivity.this);
                adLoadingDialog.setCancelable(false);
                adLoadingDialog.show();
                adLoadingDialog.setContentView(R.layout.progress_duialouger);
                Objects.requireNonNull(adLoadingDialog.getWindow()).setBackgroundDrawable(null);

                interstitialAd = new InterstitialAd(HomeActivity.this,getResources().getString(R.string.FbInterstitalAdCode));
                InterstitialAdListener adListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // On a failed load the loading dialog closes and a toast asks for a retry;
                        // no bonus dialog appears.
                        adLoadingDialog.dismiss();
                        Toast.makeText(HomeActivity.this, "AdError! try again", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        // Calendar.MONTH is zero-based, and the parts are joined with
                        // separators: 5 March 2024 gives "2024-2-5".
                        todayKey = year + "-" + month + "-" + day;
                        SharedPreferences bonusPrefs = getApplicationContext().getSharedPreferences("save", MODE_PRIVATE);
                        // A missing key reads as false, so the claim dialog shows; only a true
                        // stored under today's key switches to the already-claimed dialog. Because
                        // the key changes every day, a flag stored on an earlier day no longer
                        // matches.
                        boolean isFirst = bonusPrefs.getBoolean(todayKey, false);

                        if (!isFirst) {
                             Dialog dialog = new Dialog(HomeActivity.this);
                            // Cancel is off, so the claim button is the only way out of this
                            // dialog; color 0 makes its window background fully transparent.
                            dialog.setCancelable(false);
                            View view = getLayoutInflater().inflate(R.layout.bonus, null);
                            dialog.setContentView(view);
                            dialog.show();
                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
                            Button button = view.findViewById(R.id.BonusFirst);
                            TextView WonId = view.findViewById(R.id.WonIdd);
                            WonId.setText("you win " + bonusPoints + " point");
                            button.setText("claim");
                            button.setOnClickListener(new ClaimBonusListener(HomeActivity.this,dialog));
                        } else {
                            // bonus already claimed today
                             Dialog dialog = new Dialog(HomeActivity.this);
                            dialog.setCancelable(false);
                            View view = getLayoutInflater().inflate(R.layout.not_bonus, null);
                            dialog.setContentView(view);
                            dialog.show();
                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
                            Button button = view.findViewById(R.id.NotBonusFirst);
                            button.setText("OK");
                            TextView text = view.findViewById(R.id.WonIdd);
                            text.setText("Today Bonus you claimed.Wait for next day");
                            button.setOnClickListener(new DismissBonusListener(HomeActivity.this, dialog));
                        }
                        // Runs after either branch, so the loading dialog closes only once a
                        // result dialog is up.
                        adLoadingDialog.dismiss();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };

                // Loading is asynchronous; the listener attached through the load config later
                // receives onError or onAdLoaded.
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());

            }
        });

        // Here comes Go ScratchActivity part.
        LinearLayout GoScratchActivity;
        GoScratchActivity = findViewById(R.id.GoScratchActivity);
        GoScratchActivity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // finish() takes the home screen off the back stack, so reaching it again runs
                // onCreate anew. That reloads the points and banner and shows the loading dialog
                // again.
                startActivity(new Intent(HomeActivity.this, ScratchActivity.class));
                finish();

            }
        });

        LinearLayout GoRewardActivity;
        GoRewardActivity = findViewById(R.id.GoRewardActivity);
        GoRewardActivity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, RedeemActivity.class));
                finish();

            }
        });

        LinearLayout GoSpinActivity;
        GoSpinActivity = findViewById(R.id.GoSpinActivity);
        GoSpinActivity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, SpinMainActivity.class));
                finish();

            }
        });


        LinearLayout ContactAdmin;
        ContactAdmin = findViewById(R.id.ContactAdmin);
        ContactAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog dialog = new Dialog(HomeActivity.this);
                dialog.setCancelable(false);
                View view = getLayoutInflater().inflate(R.layout.contact_admin_layout, null);
                dialog.setContentView(view);
                dialog.show();
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
                // The close button in contact_admin_layout has the id BonusFirst; with cancel off,
                // it is the only way to close this dialog.
                Button button = view.findViewById(R.id.BonusFirst);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });

            }
        });


        LinearLayout SendFeedback;
        SendFeedback = findViewById(R.id.SendFeedback);
        SendFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address comes from the GmailID string resource and is used as both recipient
                // and CC.
                String toEmails = getString(R.string.GmailID);
                String emailSubject = "Subject text here...";
                String emailBody = "Body of the content here...";


                Intent sendIntentGmail = new Intent(Intent.ACTION_SEND);
                sendIntentGmail.putExtra(Intent.EXTRA_EMAIL, new String[]{toEmails});
                sendIntentGmail.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                sendIntentGmail.putExtra(Intent.EXTRA_TEXT, emailBody);
                sendIntentGmail.putExtra(Intent.EXTRA_CC,new String[]{toEmails});
                sendIntentGmail.setType("text/html");
                // With the package fixed to Gmail, only that app can take the send intent that the
                // chooser offers.
                sendIntentGmail.setPackage("com.google.android.gm");
                startActivity(Intent.createChooser(sendIntentGmail, "Send mail"));

            }
        });



        BottomNavigationView bottomNavigation = findViewById(R.id.BottomNavigationId);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                // Returning false tells the view not to mark the tapped item as selected, and no
                // other action runs.
                return false;
            }
        });



    }

    /**
     * Fetches the user's point total. It posts android_api and android_id as form parameters, puts
     * the reply's android_amount into pointsView, and closes loadingDialog on every outcome. Each
     * call builds a new request queue.
     */
    public final void loadUserAmount() {



        StringRequest userLoadRequest = new StringRequest(Request.Method.POST,
                "https://backend.example/earn_buzz/admin/android/user_get_url.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply like {"android_amount":"120"} shows 120. A body that isn't JSON or
                    // lacks the key throws JSONException, leaving the text unchanged. onCreate
                    // calls this method before it assigns pointsView, which works because Volley
                    // delivers replies on the main thread, and that thread can't run this until
                    // onCreate returns.
                    pointsView.setText(jsonObject.getString("android_amount"));
                    loadingDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error also closes the dialog, then shows a short "error"
                // toast.
                loadingDialog.dismiss();
                Toast.makeText(HomeActivity.this, "error", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parms = new HashMap<>();
                parms.put("android_api", "YOUR_ANDROID_API_KEY");
                parms.put("android_id", userId);
                return parms;
            }
        };

        Volley.newRequestQueue(HomeActivity.this).add(userLoadRequest);

    }
}
