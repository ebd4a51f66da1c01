/*
 * Runs the second-tier spin wheel. onCreate puts up a blocking loading dialog, loads ads and the
 * saved user id, then sends two POSTs to user_get_url: loadSpinLimits fetches the spin counters
 * and loadBalance fetches the balance. A tap on the spin button either refetches the counters,
 * once the limit is reached, or starts a 9.6-second decelerating rotation whose end goes to
 * SpinAnimationEndListener. From the start, pollRunnable sends submitSpinResult every three
 * seconds until exitToSpinMain or onDestroy removes it. When the counters show the limit reached,
 * the wheel views are hidden and the bonus card opens an ad dialog instead.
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

import app.jalvifen.handlers.AdLoadClickListener;
import app.jalvifen.handlers.BalanceCountdownTimer;
import app.jalvifen.handlers.Spain2PointErrorIgnorer;
import app.jalvifen.handlers.SpainIdRequest;
import app.jalvifen.handlers.SpainResponseHandler;
import app.jalvifen.handlers.SpinAnimationEndListener;
import app.jalvifen.handlers.SpinCountdownTask;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public and the whole activity is handed to the handler classes, so they may be
 * reached from outside this file; check those classes before renaming or retyping a field.
 */
public class SpainActivity2 extends AppCompatActivity {

    public ImageView wheelImage;
    public TextView completedSpinsText, maxSpinsText, balanceText, timerText;
    public TextView spinText;

    public LinearLayout spinBackground, spinButtonBackground, taskTab;
    public Button spinButton;
    public Random random;
    /**
     * currentAngle holds the end angle of the last spin, which can go far past 360. previousAngle
     * is that angle reduced mod 360, so the next rotation starts where the wheel is drawn at rest.
     */
    public int currentAngle = 0, previousAngle = 0;
    public Animation pressDownAnimation, pressUpAnimation;
    public ProgressDialog loadingDialog;
    public String userId;
    public int lastSpinPoints;
    /**
     * spinsUsed, spinLimit and bonusAmount are filled only by the reply to loadSpinLimits. Before
     * it arrives all three are 0, so spinsUsed >= spinLimit already holds and a tap refetches
     * instead of spinning.
     */
    public int spinsUsed;
    public int spinLimit;
    public int bonusAmount;
    public CardView bonusCard;

    /**
     * The no-argument Handler constructor binds each handler to the looper of the thread that
     * builds the activity, which is the main thread.
     */
    public Handler hideHandler = new Handler(), pollHandler = new Handler();
    /**
     * hideRunnable is created in onCreate and given the activity. exitToSpinMain and onDestroy
     * remove any posting of it on hideHandler, and they stop pollRunnable the same way.
     */
    public Runnable hideRunnable, pollRunnable;
    public InterstitialAd admobInterstitial;
    public static final int ZERO_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spain2);

        // ================= ADS INITIALIZATION =================
        MobileAds.initialize(this, initializationStatus -> {
        });

        MobileAds.initialize(this, getResources().getString(R.string.AdmobAppID));

        // The interstitial starts loading here, so it has the whole visit to load; exitToSpinMain
        // shows it only if isLoaded reports true.
        admobInterstitial = new InterstitialAd(this);
        admobInterstitial.setAdUnitId(getResources().getString(R.string.AdmobInterstitalAd));

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        admobInterstitial.loadAd(adRequest);

        // ================= STARTAPP =================
        StartAppSDK.setTestAdsEnabled(false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();

// ================= LOADING DIALOG =================
        loadingDialog = new ProgressDialog(this);
        // The loading dialog cannot be cancelled; loadBalance's reply or its failure closes it.
        loadingDialog.setCancelable(false);
        // show() comes before setContentView because ProgressDialog builds its own content when
        // shown; setting the custom layout afterwards replaces it.
        loadingDialog.show();
        loadingDialog.setContentView(R.layout.progress_duialouger);
        // A null background drawable drops the window's default frame, so only the custom layout
        // is drawn.
        loadingDialog.getWindow().setBackgroundDrawable(null);

        //Load USer Login Data
        SharedPreferences savedata = getSharedPreferences("savedata", MODE_PRIVATE);
        // If no id was saved, the string "0" is used, and it goes as android_id in the getParams
        // of loadSpinLimits and loadBalance.
        userId = savedata.getString("USERID", "0");
        String userName = savedata.getString("NAME", "0");
        String userEmail = savedata.getString("EMAIL", "0");


        // ================= BIND VIEWS =================
        balanceText = findViewById(R.id.MainBalance);
        bonusCard = findViewById(R.id.bonus_card);
        spinBackground = findViewById(R.id.SpinBG);
        timerText = findViewById(R.id.timer);
        taskTab = findViewById(R.id.task_tab);

        TextView WinText = findViewById(R.id.WinTextId);
        TextView Shorttimetex = findViewById(R.id.ShorttimeCount);
        TextView Noticetimertext = findViewById(R.id.Timernitice);
        spinButtonBackground = findViewById(R.id.SpinButtonBG);

        // ================= LOAD INITIAL DATA =================
        loadSpinLimits();
        // Both requests go to the same endpoint and run independently, so their replies can come
        // back in either order; each reply updates only its own views.
        loadBalance();
// ================= BACK BUTTON =================
        ImageView backButton = findViewById(R.id.BackButton);
        // The on-screen back button and the system back key both go through exitToSpinMain.
        backButton.setOnClickListener(v -> exitToSpinMain());
// ================= ANIMATIONS =================
        Animation dialogAnim = AnimationUtils.loadAnimation(this, R.anim.dialouge_animaton);
        Animation clickAnim = AnimationUtils.loadAnimation(this, R.anim.buttonclickanim);

        pressDownAnimation = AnimationUtils.loadAnimation(this, R.anim.scrole_up);
        pressUpAnimation = AnimationUtils.loadAnimation(this, R.anim.scrole_down);
// ================= SPIN COMPONENTS =================
        spinButton = findViewById(R.id.SpinButtonId);
        wheelImage = findViewById(R.id.SpinImageId);
        spinText = findViewById(R.id.TextIdSpintext);
        completedSpinsText = findViewById(R.id.CompleteSpin);
        maxSpinsText = findViewById(R.id.MaxSpin);
// ================= SPIN BUTTON TOUCH =================
        spinButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                spinButton.startAnimation(pressDownAnimation);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                spinButton.startAnimation(pressUpAnimation);
            }
            // Returning false leaves the touch unconsumed, so the button still handles it and the
            // click listener below fires after the press animation.
            return false;
        });
// ================= SPIN BUTTON CLICK =================
        spinButton.setOnClickListener(v -> {

            // Disabled first, so a second tap during a refetch or a spin does nothing. In this
            // class, the under-limit branch of loadSpinLimits, or its failure, turns it back on.
            spinButton.setEnabled(false);
            lastSpinPoints = 25;

            // Example: spinsUsed 10 with spinLimit 10 triggers a refetch, whose reply switches to
            // bonus mode; spinsUsed 3 with spinLimit 10 spins. This listener never changes
            // spinsUsed.
            if (spinsUsed >= spinLimit) {
                loadSpinLimits();
            } else {
                random = new Random();

                // Example: after a spin that ended at 5000 degrees, previousAngle becomes 5000 %
                // 360 = 320, the angle at which the wheel was left drawn.
                previousAngle = currentAngle % 360;

                // 2 full rotations (720°) + random landing point
                currentAngle = 720 + random.nextInt(9600);

                // nextInt(9600) yields 0 to 9599, so the end angle lies between 720 and 10319
                // degrees. A draw of 4000 ends at 4720, which rests at 4720 % 360 = 40 degrees.
                // The 0.5f pivots relative to self turn the image about its centre.
                RotateAnimation rotateAnimation = new RotateAnimation(
                        previousAngle,
                        currentAngle,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                );

                // fillAfter keeps the wheel drawn at its end angle after the animation. The
                // decelerate interpolator makes the wheel slow down towards the stop.
                rotateAnimation.setDuration(9600);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setInterpolator(new DecelerateInterpolator());

                // What happens when the wheel stops is left to SpinAnimationEndListener, which
                // gets the whole activity. Nothing in this click listener turns the button back on
                // after a spin.
                rotateAnimation.setAnimationListener(new SpinAnimationEndListener(this));

                wheelImage.startAnimation(rotateAnimation);

                spinButton.setEnabled(false); // disable during spin
            }
        });

// ================= DELAYED RUNNABLE =================
        hideRunnable = new SpinCountdownTask(this);

// ================= POLLING RUNNABLE =================
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                // The runnable reschedules itself before sending, which keeps a steady
                // three-second cadence. The Volley request runs asynchronously, so each tick only
                // queues one POST to spin_end2.
                pollHandler.postDelayed(this, 3000);
                submitSpinResult(SpainActivity2.this);
            }
        };

        // Polling keeps going until exitToSpinMain or onDestroy removes the callback.
        pollHandler.post(pollRunnable);

        // Each tap builds a new dialog that back and outside taps cannot close. Closing is left to
        // AdLoadClickListener, which receives both the dialog and its button.
        bonusCard.setOnClickListener(v -> {
            Dialog dialog = new Dialog(SpainActivity2.this);
            dialog.setCancelable(false);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.click_notice, null);
            dialog.setContentView(view);
            dialog.show();

            // ColorDrawable(0) is a fully transparent colour, so only the click_notice layout's
            // own shapes show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            Button button = view.findViewById(R.id.LoadAdButton);
            button.setOnClickListener(new AdLoadClickListener(this, button, dialog));
        });
    }

    @Override
    public void onBackPressed() {
        // Back is routed through exitToSpinMain instead of the default pop, so the handlers are
        // cleared and SpinMainActivity is opened.
        exitToSpinMain();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing both callbacks here also stops the polling when the activity is destroyed
        // without going through exitToSpinMain.
        hideHandler.removeCallbacks(hideRunnable);
        pollHandler.removeCallbacks(pollRunnable);
    }

    public final void exitToSpinMain() {
        hideHandler.removeCallbacks(hideRunnable);
        pollHandler.removeCallbacks(pollRunnable);

        // This activity finishes right after starting SpinMainActivity, so it leaves the back
        // stack. The interstitial is then shown on top if it has finished loading.
        startActivity(new Intent(SpainActivity2.this, SpinMainActivity.class));
        finish();
// ================= SHOW INTERSTITIAL ON EXIT =================
        if (admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        }
    }


    /**
     * Fetches this tier's counters and switches between wheel mode and bonus mode. A failed
     * request only enables the spin button again, so the counters and views keep their values.
     */
    public final void loadSpinLimits() {

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                "https://backend.example/admin/android/user_get_url.php",

                response -> {

                    try {

                        JSONObject jsonObject = new JSONObject(response);

                        // Each value arrives as a string and is parsed with Integer.parseInt. Only
                        // JSONException is caught, so a missing key leaves the counters partly
                        // updated and the button in whatever state it had.
                        spinsUsed = Integer.parseInt(jsonObject.getString("android_spin_imp2"));
                        spinLimit = Integer.parseInt(jsonObject.getString("android_admin_spin_imp2"));
                        bonusAmount = Integer.parseInt(jsonObject.getString("android_bonus_amount"));

                        // Update UI
                        completedSpinsText.setText(String.valueOf(spinsUsed));
                        maxSpinsText.setText(String.valueOf(spinLimit));

                        // If limit reached → show bonus mode
                        if (spinsUsed >= spinLimit) {

                            // Equal counts count as reached, so 5 of 5 shows the bonus card.
                            // Hiding the wheel background, the button and its background together
                            // keeps the two modes from showing at once.
                            spinButton.setEnabled(false);

                            spinBackground.setVisibility(View.GONE);
                            spinButton.setVisibility(View.GONE);
                            spinButtonBackground.setVisibility(View.GONE);
                            bonusCard.setVisibility(View.VISIBLE);

                        } else {

                            // Apart from the error path, this is the only place in this class that
                            // re-enables the button, so another spin needs a successful counter
                            // reload first.
                            spinButton.setEnabled(true);

                            spinBackground.setVisibility(View.VISIBLE);
                            spinButton.setVisibility(View.VISIBLE);
                            spinButtonBackground.setVisibility(View.VISIBLE);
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
                // userId is read when Volley builds the body, so it carries the value loaded in
                // onCreate.
                params.put("android_api", "YOUR_API_KEY");
                params.put("android_id", userId);

                return params;
            }
        };

        // Volley.newRequestQueue builds and starts a new queue on every call. Its listeners are
        // delivered on the main thread, which is why they can touch views directly.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    public final void loadBalance() {

        // Success is handled by a SpinDialogHost rather than a lambda. On a network or server
        // error the loading dialog is dismissed and the balance text keeps its layout value.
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
     * As an inner class it reaches balanceText and loadingDialog of the enclosing activity. The
     * activity field exposes that same instance to whatever receives this listener, such as
     * BalanceCountdownTimer.
     */
    public class SpinDialogHost implements Response.Listener<String> {
        public final SpainActivity2 activity = SpainActivity2.this;

        @Override
        public void onResponse(String response) {

            try {

                JSONObject jsonObject = new JSONObject(response);

                // The amount is shown exactly as the server sends it, with no parsing or
                // formatting.
                String addedBalance = jsonObject.getString("android_amount");

                balanceText.setText(addedBalance);

                // the timer is bound to this response listener
                BalanceCountdownTimer dialogtimer = new BalanceCountdownTimer(this, 2000, 1000);
                dialogtimer.start();

            } catch (JSONException e) {
                // On malformed JSON the non-cancellable dialog is dismissed at once, so it does
                // not stay on screen.
                e.printStackTrace();
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * This method is static and takes the activity as a parameter, so pollRunnable calls it with
     * SpainActivity2.this. Each call queues one POST to spin_end2 on a new queue, and the two
     * listener classes handle the reply and the error.
     */
    public static void submitSpinResult(SpainActivity2 activity) {

        SpainIdRequest stringRequest = new SpainIdRequest(
                activity,
                Request.Method.POST,
                "https://backend.example/admin/android/spin_end2.php",
                new SpainResponseHandler(activity),
                new Spain2PointErrorIgnorer(activity)

        );
        Volley.newRequestQueue(activity).add(stringRequest);

    }
}
