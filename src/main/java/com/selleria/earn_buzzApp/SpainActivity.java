/*
 * Runs a spin-wheel reward screen. onCreate configures StartApp and AdMob, loads an interstitial,
 * shows a blocking progress dialog, then sends two POST requests for the stored user id.
 * loadSpinLimits decides whether the wheel or a bonus card is shown, and loadBalance fills in the
 * balance and hands its response to LoadingCloser, which starts a DismissCountdownTimer. A click
 * on the spin button disables the button and starts a random RotateAnimation whose events go to
 * SpinAnimationListener, while SpinRefreshTask calls submitSpinResult every three seconds. The
 * back button, system back and onDestroy all remove the pending runnables.
 */
package com.selleria.earn_buzzApp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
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

import app.jalvifen.handlers.SpinStatusResponseListener;
import app.jalvifen.handlers.SpainErrorListener;
import app.jalvifen.handlers.SpinStartRequest;
import app.jalvifen.handlers.SpinHideRunnable;
import app.jalvifen.handlers.SpinAnimationListener;
import app.jalvifen.handlers.DismissCountdownTimer;
import app.jalvifen.handlers.AdWatchClickListener;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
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
 * Views, counters and runnables are public fields, and each handler object built here receives
 * this activity instance.
 */
public class SpainActivity extends AppCompatActivity {
    public Button spainButton;
    public ImageView wheelImage;
    public LinearLayout taskTab;
    public TextView spinText;
    public LinearLayout spinButtonBackground;
    /**
     * current holds the absolute end angle of the last spin, which can exceed 360; previousAngle
     * is the start angle of the next spin, reduced to 0–359.
     */
    public int current = 0, previousAngle = 0;
    public Random random;

    public Animation pressDown,pressUp;

    public TextView timerText, balanceText, completeSpin, maxSpin;
    /**
     * spinCount and spinLimit are both 0 until loadSpinLimits gets a response, so 0 >= 0 holds and
     * a click before then only reloads the limits instead of spinning.
     */
    public int spinCount, spinLimit, textPoint,bonusAmount;

    public LinearLayout SpinBG;
    public CardView bonusCard;

    public String userId;
    //admob interstitial
    public InterstitialAd admoInterstialaSpin;
    /**
     * Both Handlers bind to the looper of the thread that constructs the activity, so hideRunnable
     * and pollRunnable run on that thread.
     */
    public Handler hide = new Handler();
    public Handler updateHandler = new Handler();
    public Runnable hideRunnable, pollRunnable;
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spain);

        // The StartApp splash and automatic interstitials are switched off, and test ads are
        // disabled, before anything else on this screen uses ads.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        StartAppSDK.setTestAdsEnabled(false);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //admob ads
        MobileAds.initialize(this,getString(R.string.AdmobAppID));

        admoInterstialaSpin =new InterstitialAd(this);
        admoInterstialaSpin.setAdUnitId(getResources().getString(R.string.AdmobInterstitalAd));
        // The AdMob interstitial starts loading now and is shown only in exitToSpinMain, and only
        // if isLoaded() is true by then.
        admoInterstialaSpin.loadAd(new AdRequest(new AdRequest.Builder()));


        loadingDialog=new ProgressDialog(SpainActivity.this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // The layout is set after show() because a ProgressDialog installs its own content when it
        // is first shown.
        loadingDialog.setContentView(R.layout.progress_duialouger);
        loadingDialog.getWindow().setBackgroundDrawable(null);
        SharedPreferences sharedPreferences=getSharedPreferences("savedata", Context.MODE_PRIVATE);
        // If no user id was saved, "0" is used and is posted as android_id by every request on
        // this screen.
        userId=sharedPreferences.getString("USERID","0");
        String username=sharedPreferences.getString("NAME","0");
        String email=sharedPreferences.getString("EMAIL","0");
        balanceText=findViewById(R.id.MainBalance);
        bonusCard=findViewById(R.id.bonus_card);
       SpinBG=findViewById(R.id.SpinBG);
        timerText=findViewById(R.id.timer);
        taskTab=findViewById(R.id.task_tab);


        TextView win = (TextView) findViewById(R.id.WinTextId);
        TextView shortTimeCount = (TextView) findViewById(R.id.ShorttimeCount);
        TextView timernotice = (TextView) findViewById(R.id.Timernitice);
        completeSpin = (TextView) findViewById(R.id.CompleteSpin);
        maxSpin = (TextView) findViewById(R.id.MaxSpin);

        // Both requests hit the same endpoint on separate queues; the limits response controls
        // what is visible, and the balance response controls the loading path.
        loadSpinLimits();
        loadBalance();

        //backHome Button..
        ImageView backHomeBtn = findViewById(R.id.BackButton);
        backHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitToSpinMain();

            }
        });


        //Initialize the animations
        AnimationUtils.loadAnimation(this, R.anim.dialouge_animaton);
        AnimationUtils.loadAnimation(this,R.anim.buttonclickanim);
        // pressDown and pressUp are played by the touch listener below when the spin button is
        // pressed and released.
        pressDown = AnimationUtils.loadAnimation(this, R.anim.scrole_up);
        pressUp = AnimationUtils.loadAnimation(this, R.anim.scrole_down);

        //Initialize the button to listen for clicks
        spainButton = (Button) findViewById(R.id.SpinButtonId);
        wheelImage = (ImageView) findViewById(R.id.SpinImageId) ;
        spinText = (TextView) findViewById(R.id.TextIdSpintext);

        spinButtonBackground = (LinearLayout) findViewById(R.id.SpinButtonBG);

        //press down & up ButtonAnimation
        spainButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    spainButton.startAnimation(pressDown);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    spainButton.startAnimation(pressUp);
                }
                // Returning false leaves the touch unconsumed, so the button still receives the
                // click and the click listener below fires.
                return false;
            }
        });

        //Listen for clicks
        spainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled at once so a second tap cannot start another spin; on the
                // limit path, loadSpinLimits enables it again if the user is under the limit or if
                // the request fails.
                spainButton.setEnabled(false);
                textPoint = 25;
                // At or over the limit no spin starts; the limits are fetched again, and the
                // response updates the layout.
                if (spinCount >= spinLimit) {
                    loadSpinLimits();
                } else {
                    random = new Random();
                    // Example: if the last spin ended at current = 1000, then previousAngle = 280,
                    // so the new animation starts where fillAfter left the wheel visually.
                    previousAngle = current % 360;
                    // nextInt(9600) gives 0–9599, so current falls in 720–10319; for example, 500
                    // gives 1220, and the wheel turns from 280 to 1220, which is 940 degrees.
                    current = 720 + random.nextInt(9600);
                    /** Setup a new RotateAnimation
                     * @param fromDegrees Rotation at the start of the animation.
                     * @param toDegrees   Rotation at the end of the animation.
                     * @param pivotXType  Specifies how pivotXValue should be interpreted. One of Animation.ABSOLUTE,
                     * Animation.RELATIVE_TO_SELF, or Animation.RELATIVE_TO_PARENT.
                     * @param pivotXValue The X coordinate of the point about which the object being rotated is centered,
                     * specified by the pivotXType parameter. 0 & 1 indicates the left & right side of the image respectively.
                     * @param pivotYType  Specifies how pivotYValue should be interpreted. One of Animation.ABSOLUTE,
                     * Animation.RELATIVE_TO_SELF, or Animation.RELATIVE_TO_PARENT.
                     * @param pivotYValue The Y coordinate of the point about which the object being rotated is centered,
                     * specified by the pivotYType parameter. 0 & 1 indicates the top & bottom side of the image respectively.
                     * */
                    RotateAnimation rotateAnimation = new RotateAnimation(previousAngle,
                            current,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f);
                    //The duration of the animation in milliseconds.
                    rotateAnimation.setDuration(9600);
                    //Defines what this animation should do when it reaches the end.
                    rotateAnimation.setFillAfter(true);
                    //Sets the acceleration curve for this animation.
                    rotateAnimation.setInterpolator(new DecelerateInterpolator());
                    //Sets the listener to be called when the animation starts, ends or repeats.
                    rotateAnimation.setAnimationListener(new SpinAnimationListener(SpainActivity.this));
                    //Start the animating the image.
                    wheelImage.startAnimation(rotateAnimation);
                    spainButton.setEnabled(false);
                }
            }

        });

        // The runnable is built once so exitToSpinMain and onDestroy can cancel that exact
        // instance with removeCallbacks.
        hideRunnable = new SpinHideRunnable(SpainActivity.this);

        //starting background running tasks
        pollRunnable =new SpinRefreshTask();
        // The first poll runs on the next looper turn, and each run then schedules the next one.
        updateHandler.post(pollRunnable);


        // The bonus card only becomes visible once loadSpinLimits finds the limit reached, so this
        // popup is reachable only in that state.
        bonusCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPopupDialouger();
            }
        });
    };

    // re-posts itself every 3 seconds and sends the spin end request
    private class SpinRefreshTask implements Runnable{
        @Override
        public void run() {
            // The next run is queued before the request, so polling continues every 3000 ms
            // regardless of the response until pollRunnable is removed from updateHandler.
            updateHandler.postDelayed(pollRunnable,3000);
                submitSpinResult(SpainActivity.this);
        }
    }

    private void openPopupDialouger(){
        final Dialog dialog =new Dialog(this);
        // The dialog cannot be cancelled, so it closes only through AdWatchClickListener, which is
        // given the dialog.
        dialog.setCancelable(false);
        View customDialogue=getLayoutInflater().inflate(R.layout.click_notice,null);
        dialog.setContentView(customDialogue);
        dialog.show();
        // transparent window background
        Window window = dialog.getWindow();
        // A color of 0 is fully transparent, so only the inflated click_notice layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        Button LoadAdsBtn=customDialogue.findViewById(R.id.LoadAdButton);
        LoadAdsBtn.setOnClickListener(new AdWatchClickListener(SpainActivity.this, LoadAdsBtn, dialog));
    }


    /**
     * Shared by the back button and onBackPressed: it cancels both runnables, opens
     * SpinMainActivity, finishes this screen, and then shows the interstitial only if it has
     * already loaded.
     */
    public final void exitToSpinMain(){
        hide.removeCallbacks(hideRunnable);
        updateHandler.removeCallbacks(pollRunnable);
        Intent backHome=new Intent(SpainActivity.this,SpinMainActivity.class);
        startActivity(backHome);
        finish();
        if (admoInterstialaSpin.isLoaded()) {
            admoInterstialaSpin.show();
        }
    }

    public static final int ZERO_CODE = 0;

    /**
     * Static, and it takes the activity explicitly; a new Volley queue is created on every call,
     * which means one every three seconds while polling runs.
     */
    public static void submitSpinResult(final SpainActivity context) {
        String WEB_URL="https://rewards-api.example/app/admin/android/spin_end.php";
        SpinStartRequest spinRequest = new SpinStartRequest(context,Request.Method.POST,WEB_URL,new SpinStatusResponseListener(context),new SpainErrorListener(context));
        Volley.newRequestQueue(context).add(spinRequest);
    }

    @Override
    public void onBackPressed() {
        exitToSpinMain();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hide.removeCallbacks(hideRunnable);
        updateHandler.removeCallbacks(pollRunnable);
    }



    /**
     * Example: if android_spin_imp is "4" and android_admin_spin_imp is "10", the labels show 4
     * and 10 and the wheel and button become visible and enabled; with "10" and "10", the wheel,
     * button and button background are hidden and the bonus card is shown.
     */
    public final void loadSpinLimits() {
        String WEB_URL="https://rewards-api.example/app/admin/android/user_get_url.php";
        StringRequest getSpinApi=new StringRequest(Request.Method.POST ,WEB_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Both values arrive as strings; a missing key is caught below as
                    // JSONException, but a non-numeric value raises NumberFormatException, which
                    // this catch does not handle.
                    spinCount=Integer.parseInt(jsonObject.getString("android_spin_imp"));
                    spinLimit=Integer.parseInt(jsonObject.getString("android_admin_spin_imp"));

                    bonusAmount=Integer.parseInt(jsonObject.getString("android_bonus_amount"));
                    completeSpin.setText(String.valueOf(spinCount));
                    maxSpin.setText(String.valueOf(spinLimit));
                    // The button stays disabled only when the count is at or above the limit; the
                    // else branch is the only success path that re-enables it.
                    if (spinCount>=spinLimit){
                        spainButton.setEnabled(false);
                        SpinBG.setVisibility(View.GONE);
                        spainButton.setVisibility(View.GONE);
                        spinButtonBackground.setVisibility(View.GONE);
                        bonusCard.setVisibility(View.VISIBLE);

                        //limit reached
                    }else {
                        spainButton.setEnabled(true);
                        SpinBG.setVisibility(View.VISIBLE);
                        spainButton.setVisibility(View.VISIBLE);
                        spinButtonBackground.setVisibility(View.VISIBLE);
                        bonusCard.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // After a parse failure the button is re-enabled so the user can tap again,
                    // and the layout keeps its previous visibility.
                    spainButton.setEnabled(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure also re-enables the button, because the click handler disabled
                // it before this request was sent.
                spainButton.setEnabled(true);
            }
        }){
            @Override
            public Map<String, String> getParams() throws AuthFailureError {

                // Volley calls getParams when it builds the form body; userId is set in onCreate
                // before any request is queued.
                Map<String,String> map=new HashMap<>();
                map.put("android_api","API_KEY_PLACEHOLDER");
                map.put("android_id",userId);
                return map;
            }
        };

        // queue to stack
        Volley.newRequestQueue(this).add(getSpinApi);
    }

    /**
     * Uses the same endpoint as loadSpinLimits but reads only the balance; success goes to
     * LoadingCloser, and a network error dismisses the loading dialog directly.
     */
    public final void loadBalance(){
        String WEB_URL="https://rewards-api.example/app/admin/android/user_get_url.php";
        StringRequest getSpinApi=new StringRequest(Request.Method.POST ,WEB_URL, new LoadingCloser(), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
            }
        }){
            @Override
            public Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> map=new HashMap<>();
                map.put("android_api","API_KEY_PLACEHOLDER");
                map.put("android_id",userId);
                return map;
            }
        };

        // queue to stack
        Volley.newRequestQueue(this).add(getSpinApi);
    }

    /**
     * Handles the balance response. owner is public and points to the enclosing activity, and this
     * listener is the object handed to the DismissCountdownTimer.
     */
    public class LoadingCloser implements Response.Listener<String> {
        public final SpainActivity owner = SpainActivity.this;

        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The balance is shown exactly as the server sends it, with no number parsing, so
                // only a missing key or malformed JSON can fail here.
                balanceText.setText(jsonObject.getString("android_amount"));

                // start countdown timer
                new DismissCountdownTimer(this,2000,1000).start();

            } catch (JSONException e) {
                e.printStackTrace();
                loadingDialog.dismiss();
            }
        }
    }


}
