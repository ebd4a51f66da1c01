/*
 * Screen for asking to withdraw points. It reads the saved user from "savedata", starts a
 * user_get_url POST whose listeners get this activity, and gives each of four payout radio buttons
 * its own check listener. On Next it checks, in this order, that a method is chosen, the account
 * field is filled, the points field is filled, and the points are at least minAmount and at most
 * maxAmount. Only then does it post withdraw_insert. Toolbar Up and Back both start HomeActivity
 * and finish this screen.
 */
package com.selleria.earn_buzzApp;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.jalvifen.handlers.RedeemCSelectListener;
import app.jalvifen.handlers.RedeemErrorIgnorer;
import app.jalvifen.handlers.RedeemErrorListener;
import app.jalvifen.handlers.RedeemOptionCheckListener;
import app.jalvifen.handlers.RedeemDSelectListener;
import app.jalvifen.handlers.RedeemRequest;
import app.jalvifen.handlers.RedeemResponseHandler;
import app.jalvifen.handlers.RedeemResponseListener;
import app.jalvifen.handlers.RedeemBSelectListener;
import app.jalvifen.handlers.UserUrlRequest;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public class RedeemActivity extends AppCompatActivity {

    public String name,email,userId;
    public RadioButton bkashRadio,paypalRadio,topupRadio,coinbaseRadio;
    public TextView amountText,convertAmountText;
    public String currencyName;
    /**
     * bkashMinimum and topupMinimum have no initializer and so also start at 0.0.
     */
    public double coinbaseMinimum=0, paypalMinimum=0,bkashMinimum,topupMinimum;
    public Button nextButton;
    public EditText pointsEdit,accountEdit;
    /**
     * Boxed, so both start null. The Next handler unboxes minAmount, so it needs a value before a
     * filled-in form is submitted.
     */
    public Double minAmount,maxAmount;
    public SharedPreferences sharedPreferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        bkashRadio = findViewById(R.id.bkash);
        topupRadio = findViewById(R.id.topup);
        coinbaseRadio = findViewById(R.id.Coinbase);
        paypalRadio = findViewById(R.id.paypal);
        amountText = findViewById(R.id.amount_txt);
        convertAmountText = findViewById(R.id.convert_amount_txt);
        nextButton = findViewById(R.id.nxt_btn);
        pointsEdit = findViewById(R.id.editbox_point);
        accountEdit = findViewById(R.id.editbox_account);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });



        sharedPreferences = getSharedPreferences("savedata",MODE_PRIVATE);
        // Keys that were never saved read as "0".
        userId = sharedPreferences.getString("USERID","0");
        name = sharedPreferences.getString("NAME","0");
        email = sharedPreferences.getString("EMAIL","0");



        // The user info request starts as soon as the screen is created, while the user may
        // already be filling in the form. Volley delivers its reply to RedeemResponseListener on
        // the main thread.
        UserUrlRequest userUrlRequest = new UserUrlRequest(this,Request.Method.POST,"https://backend.example/earn_buzz/admin/android/user_get_url.php",
                new RedeemResponseListener(this),new RedeemErrorListener(this));
        Volley.newRequestQueue(this).add(userUrlRequest);

        bkashRadio.setOnCheckedChangeListener(new RedeemOptionCheckListener(this));
        paypalRadio.setOnCheckedChangeListener(new RedeemDSelectListener(this));
        topupRadio.setOnCheckedChangeListener(new RedeemBSelectListener(this));
        coinbaseRadio.setOnCheckedChangeListener(new RedeemCSelectListener(this));
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One toast or field error at a time: the first failed check stops the rest.
                if (!bkashRadio.isChecked() && !paypalRadio.isChecked() && !coinbaseRadio.isChecked() && !topupRadio.isChecked()){
                    Toast.makeText(getApplicationContext(),"Select Payment Method",Toast.LENGTH_SHORT).show();
                } else {
                    if (accountEdit.getText().toString().isEmpty()){
                        accountEdit.setError("Enter Account Address");
                    } else {
                        if (pointsEdit.getText().toString().isEmpty()){
                            pointsEdit.setError("Enter Amount here");
                        } else {
                            // parseDouble accepts decimals such as 12.5 and throws
                            // NumberFormatException on text it cannot parse.
                            Double point = Double.parseDouble(pointsEdit.getText().toString());
                            // Both limits are inclusive. With minAmount 100 and maxAmount 500: 50
                            // shows the minimum dialog, 600 shows "Invalid Amount" and 250 sends
                            // the request.
                            if (point >= minAmount){
                                // maxAmount stays null until the user info has been read.
                                if (maxAmount != null && point <= maxAmount){
                                    // Apart from the activity and its two listeners, the request
                                    // takes the saved name, the typed account text and the saved
                                    // email as arguments.
                                    RedeemRequest redeemRequest = new RedeemRequest(RedeemActivity.this,Request.Method.POST,"https://backend.example/earn_buzz/admin/android/withdraw_insert.php",
                                            new RedeemResponseHandler(RedeemActivity.this),
                                            new RedeemErrorIgnorer(RedeemActivity.this),name,accountEdit.getText().toString(), email);
                                    Volley.newRequestQueue(RedeemActivity.this).add(redeemRequest);
                                } else {
                                    Toast.makeText(getApplicationContext(),"Invalid Amount",Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(RedeemActivity.this);
                                builder.setIcon(android.R.drawable.ic_dialog_alert);
                                builder.setTitle("Note");
                                // If currencyName was never assigned, it prints as "null".
                                builder.setMessage(currencyName + " Minimum payment request is "+ minAmount +" $");
                                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.show();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(RedeemActivity.this,HomeActivity.class);
        startActivity(intent);
        finish();
    }


}
