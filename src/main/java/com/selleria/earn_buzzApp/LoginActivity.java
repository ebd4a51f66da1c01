package com.selleria.earn_buzzApp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.jalvifen.handlers.ExitClickListener;
import app.jalvifen.handlers.LoginNoOpDialogListener;
import app.jalvifen.handlers.LoginSignupClickListener;

import b.b.c.g;
import b.b.c.h;

import c.a.b.p;
import c.a.b.t;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends h {

    public String androidId;
    public Button SignInbutton;
    public Button SignUpbutton;
    public ProgressDialog d1;
    public ProgressDialog d2;

    public ProgressBar progressBar;


    public Random r = new SecureRandom();
    public String name;
    public String email;
    public int userId = r.nextInt(999999);

    // Stores the newly registered user and opens the home screen.
    public static void saveAndOpenHome(LoginActivity activity) {
        SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("savedata", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("USERID", String.valueOf(activity.userId));
        editor.putString("NAME", String.valueOf(activity.name));
        editor.putString("EMAIL", String.valueOf(activity.email));
        editor.apply();
        Toast.makeText(activity, "Registration Success", Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            NetworkInfo activeNetworkInfo  = ((ConnectivityManager)getApplicationContext().getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                activeNetworkInfo.getType();
                activeNetworkInfo.getType();
           } else {
                ProgressDialog builder = new ProgressDialog(this);
                builder.setTitle("No connection");
                builder.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
                builder.setMessage("Please turn on your internet or wifi connection");
                builder.show();
      }

            final String account = data.getStringExtra("authAccount");
            account.toString().replace("@gmail.com","");

            c.a.b.v.h request = new c.a.b.v.h(1, "https://backend.example/earn_buzz/admin/android/check_user.php", new p.b_2() {
                @Override
                public void a(Object result) {
                    String response = (String) result;
                    try {
                        JSONObject object = new JSONObject(response);

                        if(object.getString("message").equals("not_access")){
                                g.a_2 builder = new g.a_2(LoginActivity.this);
                                AlertController.b_2 params = builder.a;
                                params.c = android.R.drawable.ic_dialog_alert;
                                params.e = "Note";
                                params.g = "Email not match our database";
                                params.h = "OK";
                                params.i = new LoginNoOpDialogListener(this);
                                builder.c();
                            d1.dismiss();
                        }
                        if(object.getString("message").equals("BLOCK")){
                                g.a_2 builder = new g.a_2(LoginActivity.this);
                                AlertController.b_2 params = builder.a;
                                params.c = R.drawable.ic_do_not_disturb;
                                params.e = "Block User";
                                params.g = "You are blocked by admin";
                                params.h = "EXIT";
                                params.i = new ExitClickListener(this);
                                builder.c();
                            d1.dismiss();
                        }
                        if(object.getString("message").equals("active")){
                                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("savedata", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("USERID", String.valueOf(object.getString("android_id")));
                                editor.putString("NAME", String.valueOf(object.getString("android_name")));
                                editor.putString("EMAIL", String.valueOf(object.getString("android_email")));
                                editor.apply();
                                Toast.makeText(LoginActivity.this,"Login success..",Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(LoginActivity.this,HomeActivity.class);
                                startActivity(intent);
                                finish();
                            d1.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new p.a_2() {
                @Override
                public void a(t error) {

                }
            }){
                @Override
                public Map<String, String> h() throws c.a.b.a_2 {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("android_email",account);
                    params.put("android_api","YOUR_API_KEY");
                    return params;
                }
            };
            b.h.b.b_2.T(this).a(request);
        }
        if (requestCode == 1 && resultCode != RESULT_OK) {
            d1.dismiss();
        }


        if (requestCode == 2 && resultCode == RESULT_OK) {
            NetworkInfo activeNetworkInfo  = ((ConnectivityManager)getApplicationContext().getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                activeNetworkInfo.getType();
                activeNetworkInfo.getType();
           } else {
                ProgressDialog builder = new ProgressDialog(this);
                builder.setTitle("No connection");
                builder.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
                builder.setMessage("Please turn on your internet or wifi connection");
                builder.show();
      }
            email = data.getStringExtra("authAccount");
            name = email.toString().replace("@gmail.com","");
            final AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
            final EditText edittext = new EditText(this);

            LayoutInflater inflater = getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.refercodesubmit_custom_dialouge, null);
            builder.setView(dialogView);
            builder.setCancelable(false);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();




            final EditText RefercodeSubmitEditTextId = (EditText) dialogView.findViewById(R.id.RefercodeSubmitEditTextId);
            final Button ReferCodeSubmitButtonId = (Button) dialogView.findViewById(R.id.ReferCodeSubmitButtonId);
            final Button ReferCodeSkipButtonId = (Button) dialogView.findViewById(R.id.ReferCodeSkipButtonId);
            progressBar = (ProgressBar) dialogView.findViewById(R.id.ReferProgressId);
            LinearLayout refersuccess = (LinearLayout) dialogView.findViewById(R.id.ReferSuccessId);
            LinearLayout mainId = (LinearLayout) dialogView.findViewById(R.id.ReferMainID);
            TextView refferDescriptionId = (TextView) dialogView.findViewById(R.id.RefferDescriptionId);
            refferDescriptionId.setText("Type your friend refer code and you win " +  String.format("%s",((String) null)) + " point and your friend win " +  String.format("%s",((String) null)) + " point");

            ReferCodeSubmitButtonId.setOnClickListener(new LoginSignupClickListener(this,RefercodeSubmitEditTextId));
        }

        if (requestCode == 2 && resultCode != RESULT_OK) {
                d2.dismiss();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        androidId = Settings.Secure.getString(LoginActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        SignInbutton = findViewById(R.id.SignInbutton);
        SignUpbutton = findViewById(R.id.SignUpbutton);


        SignInbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    d1 = new ProgressDialog(LoginActivity.this);
                    d1.setCancelable(false);
                    d1.show();
                    d1.setContentView(R.layout.progress_duialouger);
                    d1.getWindow().setBackgroundDrawable(null);

                // Google account picker
                final List<String> filterArray = Arrays.asList("com.google");
                ArrayList<String> accountTypes = filterArray == null ? null : new ArrayList(filterArray);
                c.d.b.c.d.m.f(true, "We only support hostedDomain filter for account chip styled account picker");
                c.d.b.c.d.m.f(true, "Consent is only valid for account chip styled account picker");
                c.d.b.c.d.a_2 options = new c.d.b.c.d.a_2();
                options.c = accountTypes;
                options.b = null;
                options.d = false;
                options.f = null;
                options.a = null;
                options.e = null;
                Intent acct = c.d.b.c.a.w.a_2.a(options);
                startActivityForResult(acct, 1);
         }
    });
        SignUpbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
        d2 = new ProgressDialog(LoginActivity.this);
        d2.setCancelable(false);
        d2.show();
        d2.setContentView(R.layout.progress_duialouger);
        d2.getWindow().setBackgroundDrawable(null);

            // Google account picker
            final List<String> filterArray = Arrays.asList("com.google");
            ArrayList<String> accountTypes = filterArray == null ? null : new ArrayList(filterArray);
            c.d.b.c.d.m.f(true, "We only support hostedDomain filter for account chip styled account picker");
            c.d.b.c.d.m.f(true, "Consent is only valid for account chip styled account picker");
            c.d.b.c.d.a_2 options = new c.d.b.c.d.a_2();
            options.c = accountTypes;
            options.b = null;
            options.d = false;
            options.f = null;
            options.a = null;
            options.e = null;
            Intent acct = c.d.b.c.a.w.a_2.a(options);
            startActivityForResult(acct, 2);
        }
    });
}
}
