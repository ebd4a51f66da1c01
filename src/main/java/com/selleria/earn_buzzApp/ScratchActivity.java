/*
 * Drives a scratch-card reward screen. On creation it loads a Facebook interstitial, shows a
 * blocking progress dialog, reads the stored user id and sends two POST requests for the user's
 * record. One request is handled by ScratchAmountResponseListener; the other is handled by
 * loadUserLimits, which shows either the scratch card or a bonus card by comparing the impression
 * count with the limit. A Handler loop started at the end of onCreate calls submitMathResult every
 * three seconds until leaving the screen removes it. Revealing the card hands control to
 * ScratchRevealListener, and tapping the bonus card opens a dialog whose button is handled by
 * ScratchAdClickListener.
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
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.jalvifen.handlers.ScratchDismissRunnable;
import app.jalvifen.handlers.ScratchStatusResponseListener;
import app.jalvifen.handlers.ScratchSilentErrorListener;
import app.jalvifen.handlers.ScratchUserRequest;
import app.jalvifen.handlers.ScratchAmountResponseListener;
import app.jalvifen.handlers.ScratchIgnoreErrorListener;
import app.jalvifen.handlers.ScratchUserIdRequest;
import app.jalvifen.handlers.ScratchAdClickListener;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.anupkumarpanwar.scratchview.ScratchView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views, counters and runnables are public fields, and every handler object built here is handed
 * this activity instance.
 */
public class ScratchActivity extends AppCompatActivity {
    public ScratchView scratchView;
    public CardView bonusCard;
    public CardView scratchBackground;
    public InterstitialAd interstitialAd,interstitialAdmaster;
    public LinearLayout taskTab;
    public TextView timerText, balanceText, shortTimeCountText, limitText, winText;
    public Runnable dismissRunnable, pollRunnable;
    /**
     * Both Handlers are created during field initialization with the no-argument constructor, so
     * they bind to the looper of the thread that builds the activity, and their runnables run on
     * that thread.
     */
    public Handler hideHandler = new Handler();
    public Handler pollHandler = new Handler();
    public ProgressDialog loadingDialog;
    public String userId;
    /**
     * All five counters stay at Java's default 0 until loadUserLimits gets a response, or for some
     * of them, until another code path writes them.
     */
    public int math_impressions, admin_math_limit, spairCount, math_amount, bonusAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch);
        // The Audience Network SDK is initialized before the interstitial object is created and
        // asked to load.
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.FbInterstitalAdCode));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                // Only a load or display error gives the user feedback; the other callbacks are
                // left empty.
                Toast.makeText(ScratchActivity.this, "AdError! try again", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onAdLoaded(Ad ad) {
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
        // Loading starts here, but the ad is shown only when the user leaves the screen, and only
        // if isAdLoaded reports true at that moment.
        interstitialAd.loadAd(loadAdConfig);
        limitText=findViewById(R.id.ScratchLimitSeeTextId);
        scratchView=findViewById(R.id.ScratchitemId);
        balanceText=findViewById(R.id.MainBalance);
        bonusCard=findViewById(R.id.bonus_card);
        scratchBackground=findViewById(R.id.ScratchBG);
        timerText=findViewById(R.id.timer);
        taskTab=findViewById(R.id.task_tab);
        winText=findViewById(R.id.WinTextId);

        shortTimeCountText = findViewById(R.id.ShorttimeCount);
        loadingDialog=new ProgressDialog(ScratchActivity.this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // The custom layout is set after show() because a ProgressDialog installs its own content
        // when it is first shown, and that would replace a layout set earlier.
        loadingDialog.setContentView(R.layout.progress_duialouger);
        // A null background removes the default dialog frame, so only the custom progress layout
        // is visible.
        loadingDialog.getWindow().setBackgroundDrawable(null);
        SharedPreferences sharedPreferences=getSharedPreferences("savedata", Context.MODE_PRIVATE);
        // If no user id was saved, the string "0" is used, and every request from this screen then
        // posts "0" as android_id.
        userId=sharedPreferences.getString("USERID","0");
        String username=sharedPreferences.getString("NAME","0");
        String email=sharedPreferences.getString("EMAIL","0");
      ScratchUserIdRequest scratchRequest = new ScratchUserIdRequest(this, Request.Method.POST,"https://rewards-api.example/app/admin/android/user_get_url.php",new ScratchAmountResponseListener(this),new ScratchIgnoreErrorListener(this));
        // This request and the one sent by loadUserLimits go to the same endpoint on separate
        // queues, so their responses can arrive in either order.
        Volley.newRequestQueue(this).add(scratchRequest);
        loadUserLimits();

        // The runnable is built once and kept in a field, because removeCallbacks only cancels
        // posts of that same instance.
        dismissRunnable =new ScratchDismissRunnable(ScratchActivity.this);

        //backHome Button..
        ImageView backHomeBtn = findViewById(R.id.BackButton);
        backHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pending runnables are removed before finishing, so neither the dismiss task
                // nor the three-second poll runs after the user has left.
                hideHandler.removeCallbacks(dismissRunnable);
                pollHandler.removeCallbacks(pollRunnable);
                Intent backHome=new Intent(ScratchActivity.this,HomeActivity.class);
                startActivity(backHome);
                finish();
                // The ad is shown after finish(); if it has not finished loading, the screen
                // closes without an ad.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        scratchView.setRevealListener(new ScratchRevealListener(ScratchActivity.this));
         bonusCard.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 openPopupDialouger();
             }
         });

        // post() runs the first pass on the next looper turn, and after that each run schedules
        // the next one.
        pollRunnable=new ScratchRefreshTask();
        pollHandler.post(pollRunnable);



    }

    // re-posts itself every 3 seconds and sends the scratch end request
    private class ScratchRefreshTask implements Runnable {
    private ScratchRefreshTask() {
    }
        public void run() {
            // The next run is queued before the request is sent, so the loop keeps a 3000 ms
            // rhythm whatever the server answers, and it stops only when pollRunnable is removed
            // from pollHandler.
            pollHandler.postDelayed(pollRunnable, 3000);
            submitMathResult(ScratchActivity.this);
        }
    }

    public static final int ZERO_CODE = 0;

    /**
     * The dialog cannot be cancelled with back or an outside tap, so it can only close through the
     * button handler that is given the dialog.
     */
    private void openPopupDialouger(){
        final Dialog dialog =new Dialog(this);
        dialog.setCancelable(false);
        View customDialogue=getLayoutInflater().inflate(R.layout.click_notice,null);
        dialog.setContentView(customDialogue);
        dialog.show();
        // transparent window background
        Window window = dialog.getWindow();
        // A color of 0 is fully transparent, so the rounded card in click_notice shows without a
        // window background behind it.
        window.setBackgroundDrawable(new ColorDrawable(0));
        //clicking button
        Button LoadAdsBtn=customDialogue.findViewById(R.id.LoadAdButton);
        // The listener gets both the button and the dialog, so the button's click handling can act
        // on the button and close the dialog.
        LoadAdsBtn.setOnClickListener(new ScratchAdClickListener(ScratchActivity.this, LoadAdsBtn, dialog));
    }

    // sends the scratch end request
    public static void submitMathResult(final ScratchActivity context) {
        String WEB_URL="https://rewards-api.example/app/admin/android/math_end.php";
        ScratchUserRequest scratchUserRequest =new ScratchUserRequest(context,Request.Method.POST,WEB_URL,new ScratchStatusResponseListener(context),new ScratchSilentErrorListener(context));
        Volley.newRequestQueue(context).add(scratchUserRequest);
    }
    /**
     * Example: if android_math_imp is "3" and android_admin_math_imp is "5", the label reads "3/5"
     * and the scratch card stays visible; with "5" and "5", the scratch card is hidden and the
     * bonus card is shown.
     */
    public final void loadUserLimits() {
        String WEB_URL="https://rewards-api.example/app/admin/android/user_get_url.php";
        StringRequest userLimitGet=new StringRequest(Request.Method.POST ,WEB_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The server sends the numbers as strings that Integer.parseInt converts; a
                    // missing key raises JSONException and is only logged, and a non-numeric value
                    // throws NumberFormatException, which this catch does not handle.
                    math_impressions =Integer.parseInt(jsonObject.getString("android_math_imp"));
                    admin_math_limit =Integer.parseInt(jsonObject.getString("android_admin_math_imp"));
                    math_amount =Integer.parseInt(jsonObject.getString("android_math_amount"));
                    winText.setText("You`ve won \n"+math_amount +" P");
                    bonusAmount =Integer.parseInt(jsonObject.getString("android_bonus_amount"));
                    limitText.setText(math_impressions +"/"+admin_math_limit);
                    // The comparison uses >=, so reaching the limit exactly already switches to
                    // the bonus card.
                    if (math_impressions >=admin_math_limit){
                        bonusCard.setVisibility(View.VISIBLE);
                        scratchBackground.setVisibility(View.GONE);
                    }else {
                        bonusCard.setVisibility(View.GONE);
                        scratchBackground.setVisibility(View.VISIBLE);

                    }

                } catch (JSONException e) {
                    // On a parse failure the views keep whatever visibility they had before.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only shows a toast, and the counters keep their earlier values.
                Toast.makeText(ScratchActivity.this, "error", Toast.LENGTH_SHORT).show();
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
        Volley.newRequestQueue(this).add(userLimitGet);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy removes the runnables again, which covers a finish that did not go through the
        // back paths.
        hideHandler.removeCallbacks(dismissRunnable);
        pollHandler.removeCallbacks(pollRunnable);
    }

    @Override
    public void onBackPressed() {
        // This repeats the back button's exit sequence for the system back key.
        hideHandler.removeCallbacks(dismissRunnable);
        pollHandler.removeCallbacks(pollRunnable);
        Intent backHome=new Intent(ScratchActivity.this,HomeActivity.class);
        startActivity(backHome);
        finish();
         if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
    }
}
