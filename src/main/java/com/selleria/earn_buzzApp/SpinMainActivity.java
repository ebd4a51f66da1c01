/*
 * Shows the three spin tiers as cards and unlocks them in order. onCreate puts up a
 * non-cancellable progress dialog and sends one POST to user_get_url through SpinMainRequest.
 * SpinLimitResponseHandler receives this activity and sets easyDone and normalDone, which the card
 * listeners read. The first card always opens SpainActivity, the second needs easyDone, and the
 * third needs both flags; otherwise a toast names the tier to finish first.
 */
package com.selleria.earn_buzzApp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.jalvifen.handlers.SpinLimitResponseHandler;
import app.jalvifen.handlers.SpinErrorIgnorer;
import app.jalvifen.handlers.SpinMainRequest;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class SpinMainActivity extends AppCompatActivity {

    public CardView firstCard, secondCard, thirdCard;
    public String userId;
    /**
     * Both start false; SpinLimitResponseHandler sets them from the user_get_url reply.
     */
    public boolean easyDone, normalDone ;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_main);
// ================= STARTAPP INITIALIZATION =================
        StartAppSDK.setTestAdsEnabled(false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();  // disable auto interstitial ads

// ================= SHOW PROGRESS DIALOG =================
        progressDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled; SpinLimitResponseHandler or SpinErrorIgnorer dismisses it.
        progressDialog.setCancelable(false);
        // show() comes before setContentView because ProgressDialog sets its own content when
        // shown; the custom layout set afterwards replaces it.
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_duialouger);
        progressDialog.getWindow().setBackgroundDrawable(null);
//Bind CardView
        firstCard = findViewById(R.id.SpinPage1);
        secondCard = findViewById(R.id.SpinPage2);
        thirdCard = findViewById(R.id.SpinPage3);
//load Login Data in Shared prrefrence
        SharedPreferences savedata = getSharedPreferences("savedata", MODE_PRIVATE);
        userId = savedata.getString("USERID", "0");
        String userName = savedata.getString("NAME", "0");
        String userEmail = savedata.getString("EMAIL", "0");

        // The request and both handlers receive this activity, and through it they reach the flags
        // and the dialog when the reply or the error arrives.
        SpinMainRequest stringRequest = new SpinMainRequest(
                this,
                Request.Method.POST,
                "https://backend.example/admin/android/user_get_url.php",
                new SpinLimitResponseHandler(this),
                new SpinErrorIgnorer(this)
        );

        Volley.newRequestQueue(this).add(stringRequest);

        // The first card has no precondition. This screen finishes before StartApp shows its ad,
        // so it leaves the back stack.
        firstCard.setOnClickListener(view -> {
            startActivity(new Intent(SpinMainActivity.this, SpainActivity.class));
            finish();

            // Show StartApp ad
            StartAppAd.showAd(SpinMainActivity.this);
        });

        secondCard.setOnClickListener(view -> {
            // Until the reply sets easyDone, this card only shows the toast, even for users who
            // have already finished the easy tier.
            if (easyDone) {
                startActivity(new Intent(SpinMainActivity.this, SpainActivity2.class));
                finish();
                StartAppAd.showAd(SpinMainActivity.this);
            } else {
                Toast.makeText(this, "Complete the easy spin first", Toast.LENGTH_SHORT).show();
            }
        });

        thirdCard.setOnClickListener(view -> {
            // The flags are checked in order, so without easyDone the easy message appears even
            // when normalDone is true. With easyDone true and normalDone false, the Normal message
            // appears.
            if (easyDone) {
                if (normalDone) {
                    startActivity(new Intent(SpinMainActivity.this, SpainActivity3.class));
                    finish();
                    StartAppAd.showAd(SpinMainActivity.this);
                } else {
                    Toast.makeText(this, "Complete the Normal spin first", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Complete the easy spin first", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Back does not pop the stack: it starts HomeActivity and finishes this activity, so the spin
     * menu is not left beneath it.
     */
    @Override
    public void onBackPressed() {
        // Go back to HomeActivity
        Intent intent = new Intent(SpinMainActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
