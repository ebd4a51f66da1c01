/*
 * Runs the third-tier spin wheel, reading the imp3 counters and posting to the spin_end3 and
 * spin_start3 endpoints. onCreate blocks the screen with a loading dialog, loads ads and the saved
 * user id, and requests both the counters (loadSpinLimits) and the balance (loadBalance) from
 * user_get_url. A spin tap either refetches the counters once the limit is reached or starts a
 * 9.6-second rotation handed to SpainActivity3AnimationEndListener. A self-rescheduling runnable
 * calls submitSpinResult every three seconds until exitToSpinMain or onDestroy removes it. A tap
 * on the bonus card opens the ad dialog, sends requestSpinStart and disables the card.
 */
package com.selleria.earn_buzzApp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.jalvifen.handlers.AdButtonListener;
import app.jalvifen.handlers.DismissDialogTimer;
import app.jalvifen.handlers.SpainActivity3AnimationEndListener;
import app.jalvifen.handlers.SpainActivity3EmptyErrorListener;
import app.jalvifen.handlers.SpainActivity3ErrorListener;
import app.jalvifen.handlers.SpainActivity3StartResponseListener;
import app.jalvifen.handlers.SpainActivity3StatusResponseListener;
import app.jalvifen.handlers.SpainActivity3UserRequest;
import app.jalvifen.handlers.SpinCountdownRunnable;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are public and the activity itself is passed to the handler classes, so they may be
 * read or set outside this file; check those classes before changing a field.
 */
public class SpainActivity3 extends AppCompatActivity {

    public ImageView wheelImage;
    public TextView completedSpinsText, maxSpinsText, balanceText, timerText;
    public TextView spinText;

    public LinearLayout spinBackground, taskTab;
    public Button spinButton;
    public Random random;
    /**
     * currentAngle is the unreduced end angle of the latest spin. previousAngle keeps only its
     * remainder mod 360, so the next rotation begins at the angle where the wheel rests on screen.
     */
    public int currentAngle = 0, previousAngle = 0;
    public Animation pressDownAnimation, pressUpAnimation;
    public ProgressDialog loadingDialog;
    public String userId;
    public int lastSpinPoints;
    /**
     * The three counters are set only when loadSpinLimits gets a reply. Until then they are 0, 0
     * >= 0 holds, and a tap reloads the counters instead of spinning.
     */
    public int spinsUsed;
    public int spinLimit;
    public int bonusAmount;
    public CardView bonusCard;

    /**
     * Both handlers are built with the no-argument constructor while the activity is constructed,
     * so they post to the main thread's looper.
     */
    public Handler hideHandler = new Handler(), pollHandler = new Handler();
    public Runnable hideRunnable, pollRunnable;
    public InterstitialAd admobInterstitial;

    public static final int ZERO_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spain3);

// ================= Google AdMob Section =================
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        MobileAds.initialize(this, getResources().getString(R.string.AdmobAppID));

        // Loading starts in onCreate so the ad has the whole visit to become ready; exitToSpinMain
        // shows it only if isLoaded reports true.
        admobInterstitial = new InterstitialAd(this);
        admobInterstitial.setAdUnitId(getResources().getString(R.string.AdmobInterstitalAd));

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        admobInterstitial.loadAd(adRequest);

        // ================= StartApp SDK Initialization =================
        StartAppSDK.setTestAdsEnabled(false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();

        // ================= Show Loading Dialog =================
        loadingDialog = new ProgressDialog(this);
        // Cannot be cancelled; loadBalance's reply or its failure closes it.
        loadingDialog.setCancelable(false);
        // The dialog is shown before its layout is set because ProgressDialog installs its own
        // content during show(); setting the layout afterwards replaces it.
        loadingDialog.show();
        loadingDialog.setContentView(R.layout.progress_duialouger);
        // With a null background the window has no default frame around the custom layout.
        loadingDialog.getWindow().setBackgroundDrawable(null);

        // ================= Load Shared Preferences =================
        SharedPreferences savedata = getSharedPreferences("savedata", MODE_PRIVATE);
        // If no id was saved, "0" is used, and it is posted as android_id by loadSpinLimits and
        // loadBalance.
        userId = savedata.getString("USERID", "0");
        String userName = savedata.getString("NAME", "0");
        String userEmail = savedata.getString("EMAIL", "0");

        // ================= Bind Views =================
        balanceText = findViewById(R.id.MainBalance);
        bonusCard = findViewById(R.id.bonus_card);
        spinBackground = findViewById(R.id.SpinBG);
        timerText = findViewById(R.id.timer);
        taskTab = findViewById(R.id.task_tab);

        TextView WinText = findViewById(R.id.WinTextId);
        TextView Shorttimetex = findViewById(R.id.ShorttimeCount);
        TextView Noticetimertext = findViewById(R.id.Timernitice);
        // This background stays a local variable here, so in this tier loadSpinLimits does not
        // hide or show it when switching modes.
        LinearLayout spinButtonBackground = findViewById(R.id.SpinBottoonBG);

        // ================= Load Initial Data =================
        loadSpinLimits();
        // This request and loadSpinLimits hit the same endpoint independently; either reply may
        // come first, and each updates different views.
        loadBalance();

        StartAppAd.disableSplash();

        ImageView backButton = findViewById(R.id.BackButton);
        backButton.setOnClickListener(v -> exitToSpinMain());

        // ================= Animations =================
        Animation dialogAnim = AnimationUtils.loadAnimation(this, R.anim.dialouge_animaton);
        Animation clickAnim = AnimationUtils.loadAnimation(this, R.anim.buttonclickanim);

        pressDownAnimation = AnimationUtils.loadAnimation(this, R.anim.scrole_up);
        pressUpAnimation = AnimationUtils.loadAnimation(this, R.anim.scrole_down);

        // ================= Spin Components =================
        spinButton = findViewById(R.id.SpinButtonId);
        wheelImage = findViewById(R.id.SpinImageId);
        spinText = findViewById(R.id.TextIdSpintext);
        completedSpinsText = findViewById(R.id.CompleteSpin);
        maxSpinsText = findViewById(R.id.MaxSpin);

        // The touch listener only plays the press-down and press-up animations.
        spinButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                spinButton.startAnimation(pressDownAnimation);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                spinButton.startAnimation(pressUpAnimation);
            }
            // Returning false lets the button go on handling the touch, so the click listener
            // below still fires.
            return false;
        });

        // Example: with spinsUsed 7 and spinLimit 7 a tap asks for fresh counters; with 2 and 7
        // the wheel spins. spinsUsed is not changed anywhere in this listener.
        spinButton.setOnClickListener(v -> {
            // Disabled before anything else to block repeated taps. Inside this class, the
            // under-limit branch of loadSpinLimits, or its failure, enables it again.
            spinButton.setEnabled(false);
            lastSpinPoints = 25;

            if (spinsUsed >= spinLimit) {
                loadSpinLimits();
            } else {
                random = new Random();
                // Example: a last end angle of 1000 gives previousAngle 1000 % 360 = 280, so the
                // new rotation starts from that resting angle.
                previousAngle = currentAngle % 360;
                // After 720 degrees, nextInt(9600) adds 0 to 9599 degrees, so the end angle is
                // between 720 and 10319. A draw of 100 ends at 820, which rests at 100 degrees.
                currentAngle = 720 + random.nextInt(9600);

                RotateAnimation rotateAnimation = new RotateAnimation(
                        previousAngle, currentAngle,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                );
                // The wheel turns about its centre for 9600 ms, slows down towards the stop, and
                // stays drawn at the end angle because of fillAfter.
                rotateAnimation.setDuration(9600);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setInterpolator(new DecelerateInterpolator());
                // The spin result is left to SpainActivity3AnimationEndListener, which gets the
                // activity. The button stays disabled as far as this listener goes.
                rotateAnimation.setAnimationListener(new SpainActivity3AnimationEndListener(this));

                wheelImage.startAnimation(rotateAnimation);
                spinButton.setEnabled(false);
            }
        });

        // ================= Delayed Runnable =================
        hideRunnable = new SpinCountdownRunnable(this);

        // ================= Polling Runnable =================
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                // The next run is posted before the request is queued, which gives a steady
                // three-second cycle of POSTs to spin_end3.
                pollHandler.postDelayed(this, 3000);
                submitSpinResult(SpainActivity3.this);
            }
        };
        // Polling begins as soon as onCreate runs, whether or not a spin has happened.
        pollHandler.post(pollRunnable);

        // Each tap builds a new dialog that back and outside taps cannot close. AdButtonListener
        // receives the dialog and its button.
        bonusCard.setOnClickListener(v -> {
            Dialog dialog = new Dialog(SpainActivity3.this);
            dialog.setCancelable(false);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.click_notice, null);
            dialog.setContentView(view);
            dialog.show();

            // ColorDrawable(0) is fully transparent, so only the click_notice layout itself is
            // drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            Button button = view.findViewById(R.id.LoadAdButton);
            button.setOnClickListener(new AdButtonListener(this, button, dialog));
            // Unlike the second tier, opening the bonus dialog also sends a POST to spin_start3.
            requestSpinStart(SpainActivity3.this);
            // The card is disabled after one tap, so a second tap cannot open another dialog or
            // send a second start request. Nothing in this class enables it again.
            bonusCard.setEnabled(false);
        });
    }

    @Override
    public void onBackPressed() {
        // System back takes the same path as the on-screen back button, including clearing the
        // handlers and the exit interstitial.
        exitToSpinMain();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both runnables here stops polling even when the activity is destroyed without
        // exitToSpinMain.
        hideHandler.removeCallbacks(hideRunnable);
        pollHandler.removeCallbacks(pollRunnable);
    }

    public final void exitToSpinMain() {
        hideHandler.removeCallbacks(hideRunnable);
        pollHandler.removeCallbacks(pollRunnable);

        Intent intent = new Intent(SpainActivity3.this, SpinMainActivity.class);
        // The activity finishes right after starting SpinMainActivity, so it leaves the back
        // stack; the interstitial, if it has loaded, is shown after that.
        startActivity(intent);
        finish();

// ================= SHOW INTERSTITIAL ON EXIT =================
        if (admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        }
    }

    /**
     * Loads the imp3 counters and picks wheel or bonus mode. A request error only enables the
     * spin button again, so the last known state remains.
     */
    public final void loadSpinLimits() {

        // The request is POSTed to user_get_url with the form fields from getParams below.
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                "https://backend.example/admin/android/user_get_url.php",

                response -> {

                    try {

                        JSONObject jsonObject = new JSONObject(response);

                        // The values arrive as strings and are parsed with Integer.parseInt. Only
                        // JSONException is caught, so a missing later key leaves the earlier
                        // counters updated and the button unchanged.
                        spinsUsed = Integer.parseInt(jsonObject.getString("android_spin_imp3"));
                        spinLimit = Integer.parseInt(jsonObject.getString("android_admin_spin_imp3"));
                        bonusAmount = Integer.parseInt(jsonObject.getString("android_bonus_amount"));

                        // Update UI
                        completedSpinsText.setText(String.valueOf(spinsUsed));
                        maxSpinsText.setText(String.valueOf(spinLimit));

                        // If limit reached → show bonus mode
                        if (spinsUsed >= spinLimit) {

                            // Limit reached, for example 4 of 4: the button is disabled and
                            // hidden, the wheel background is hidden, and the bonus card is shown.
                            spinButton.setEnabled(false);

                            spinBackground.setVisibility(View.GONE);
                            spinButton.setVisibility(View.GONE);
                            bonusCard.setVisibility(View.VISIBLE);

                        } else {

                            // Apart from the error path, this is the only place in this class
                            // where the button becomes tappable again after a tap.
                            spinButton.setEnabled(true);

                            spinBackground.setVisibility(View.VISIBLE);
                            spinButton.setVisibility(View.VISIBLE);
                            bonusCard.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },

                error -> {
                    spinButton.setEnabled(true);
                }

        ) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                // userId is read when Volley asks for the body, so it holds the value set in
                // onCreate.
                params.put("android_api", "YOUR_API_KEY");
                params.put("android_id", userId);

                return params;
            }
        };

        // Each call creates and starts a new Volley queue; replies come back on the main thread,
        // where the views are touched.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    public final void loadBalance() {

        // A SpinDialogHost handles the reply. On any network or server error, only the loading
        // dialog is dismissed.
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                "https://backend.example/admin/android/user_get_url.php",
                new SpinDialogHost(),
                error -> {
                    // Network / server error
                    loadingDialog.dismiss();
                }) {

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("android_api", "YOUR_API_KEY");
                params.put("android_id", userId);
                return params;
            }
        };

        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * As an inner class it uses the activity's balanceText and loadingDialog. The activity field
     * gives DismissDialogTimer and other receivers that same activity.
     */
    public class SpinDialogHost implements Response.Listener<String> {
        public final SpainActivity3 activity = SpainActivity3.this;

        @Override
        public void onResponse(String response) {

            try {

                JSONObject jsonObject = new JSONObject(response);

                // The balance is shown as the raw string from the reply, with no number parsing.
                String addedBalance = jsonObject.getString("android_amount");

                balanceText.setText(addedBalance);

                // the timer is bound to this response listener
                DismissDialogTimer dialogtimer = new DismissDialogTimer(this, 2000, 1000);
                // DismissDialogTimer gets this listener along with the values 2000 and 1000.
                dialogtimer.start();

            } catch (JSONException e) {
                // If the reply is not valid JSON, the dialog is dismissed at once, so the
                // non-cancellable dialog does not block the screen.
                e.printStackTrace();
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * This method is static and takes the activity explicitly, so pollRunnable can call it. Each
     * call queues one POST to spin_end3 and hands the reply and the error to the two listener
     * classes.
     */
    public static void submitSpinResult(SpainActivity3 activity) {
        SpainActivity3UserRequest stringRequest = new SpainActivity3UserRequest(
                activity,
                Request.Method.POST,
                "https://backend.example/admin/android/spin_end3.php",
                new SpainActivity3StatusResponseListener(activity),
                new SpainActivity3EmptyErrorListener(activity)
        );

        Volley.newRequestQueue(activity).add(stringRequest);
    }

    //spinUrl Start Url
    public static void requestSpinStart(SpainActivity3 activity) {

        // It is built like submitSpinResult but posts to spin_start3 with its own reply and error
        // listeners. The only caller in this class is the bonus-card tap.
        SpainActivity3UserRequest stringRequest =
                new SpainActivity3UserRequest(activity, Request.Method.POST,
                        "https://backend.example/admin/android/spin_start3.php",
                        new SpainActivity3StartResponseListener(activity),
                        new SpainActivity3ErrorListener(activity)
                );

        Volley.newRequestQueue(activity).add(stringRequest);
    }
}
