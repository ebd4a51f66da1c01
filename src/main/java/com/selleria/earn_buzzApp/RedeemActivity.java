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

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;

import app.jalvifen.handlers.RedeemCoinbaseSelectListener;
import app.jalvifen.handlers.RedeemErrorIgnorer;
import app.jalvifen.handlers.RedeemErrorListener;
import app.jalvifen.handlers.RedeemOptionCheckListener;
import app.jalvifen.handlers.RedeemPaypalSelectListener;
import app.jalvifen.handlers.RedeemRequest;
import app.jalvifen.handlers.RedeemResponseHandler;
import app.jalvifen.handlers.RedeemResponseListener;
import app.jalvifen.handlers.RedeemTopupSelectListener;
import app.jalvifen.handlers.UserUrlRequest;

import b.b.c.g;
import b.b.c.h;

public class RedeemActivity extends h {

    public String name,email,userId;
    public RadioButton bkashRadio,paypalRadio,topupRadio,coinbaseRadio;
    public TextView amountText,convertAmountText;
    public String currencyName;
    public double pendingAmount=0, bonusAmount=0,convertedAmount,exchangeRate;
    public Button nextButton;
    public EditText pointsEdit,accountEdit;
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
        o().x(toolbar);
        p().m(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });



        sharedPreferences = getSharedPreferences("savedata",MODE_PRIVATE);
        userId = sharedPreferences.getString("USERID","0");
        name = sharedPreferences.getString("NAME","0");
        email = sharedPreferences.getString("EMAIL","0");



        UserUrlRequest userUrlRequest = new UserUrlRequest(this,1,"https://backend.example/earn_buzz/admin/android/user_get_url.php",
                new RedeemResponseListener(this),new RedeemErrorListener(this));
        b.h.b.b_2.T(this).a(userUrlRequest);

        bkashRadio.setOnCheckedChangeListener(new RedeemOptionCheckListener(this));
        paypalRadio.setOnCheckedChangeListener(new RedeemPaypalSelectListener(this));
        topupRadio.setOnCheckedChangeListener(new RedeemTopupSelectListener(this));
        coinbaseRadio.setOnCheckedChangeListener(new RedeemCoinbaseSelectListener(this));
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bkashRadio.isChecked() && !paypalRadio.isChecked() && !coinbaseRadio.isChecked() && !topupRadio.isChecked()){
                    Toast.makeText(getApplicationContext(),"Select Payment Method",Toast.LENGTH_SHORT).show();
                } else {
                    if (accountEdit.getText().toString().isEmpty()){
                        accountEdit.setError("Enter Account Address");
                    } else {
                        if (pointsEdit.getText().toString().isEmpty()){
                            pointsEdit.setError("Enter Amount here");
                        } else {
                            Double point = Double.parseDouble(pointsEdit.getText().toString());
                            if (point >= minAmount){
                                if (point <= maxAmount){
                                    RedeemRequest redeemRequest = new RedeemRequest(RedeemActivity.this,1,"https://backend.example/earn_buzz/admin/android/withdraw_insert.php",
                                            new RedeemResponseHandler(RedeemActivity.this),
                                            new RedeemErrorIgnorer(RedeemActivity.this),name,accountEdit.getText().toString(), email);
                                    b.h.b.b_2.T(RedeemActivity.this).a(redeemRequest);
                                } else {
                                    Toast.makeText(getApplicationContext(),"Invalid Amount",Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                g.a_2 builder = new g.a_2(RedeemActivity.this);
                                AlertController.b_2 params = builder.a;
                                params.c = android.R.drawable.ic_dialog_alert;
                                params.e = "Note";
                                params.g = currencyName + " Minimum payment request is "+ minAmount +" $";
                                builder.b(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.c();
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
