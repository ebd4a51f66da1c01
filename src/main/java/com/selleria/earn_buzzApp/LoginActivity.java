/*
 * Signs a user in or up by picking a Google account, then either checking it with the backend or
 * asking for a refer code. Each button shows a non-cancelable progress dialog (d1 for sign-in, d2
 * for sign-up) and launches the picker with request code 1 or 2. onActivityResult branches on that
 * code. Code 1 posts the picked email to check_user and hands the reply to ExitPrompt. Code 2
 * keeps the email and a name taken from it, then opens a refer-code dialog whose buttons get
 * LoginSignupClickListener. saveAndOpenHome stores the random userId with that name and email in
 * the same "savedata" file the sign-in path writes.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import app.jalvifen.handlers.ExitClickListener;
import app.jalvifen.handlers.LoginNoOpDialogListener;
import app.jalvifen.handlers.LoginSignupClickListener;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.internal.Preconditions;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public fields are state shared between the button clicks, onActivityResult, ExitPrompt and
 * saveAndOpenHome; d1 and d2 must be assigned by a click before a matching result arrives, because
 * the result paths dismiss them.
 */
public class LoginActivity extends AppCompatActivity {

    public String androidId;
    public Button SignInbutton;
    public Button SignUpbutton;
    /**
     * d1 is dismissed by every recognised check_user message, by the JSON catch, by the error
     * listener, and by a code 1 result that is not RESULT_OK.
     */
    public ProgressDialog d1;
    /**
     * In the shown code d2 is dismissed only when the code 2 picker returns without RESULT_OK.
     */
    public ProgressDialog d2;

    /**
     * Bound to the refer dialog's ReferProgressId in the code 2 branch, so saveAndOpenHome needs
     * that dialog to exist first; before it, progressBar is null.
     */
    public ProgressBar progressBar;


    public Random r = new SecureRandom();
    public String name;
    public String email;
    /**
     * Drawn once per activity instance, in the range 0 to 999998, and stored only by
     * saveAndOpenHome; a sign-in stores the server's android_id instead.
     */
    public int userId = r.nextInt(999999);

    // Stores the newly registered user and opens the home screen.
    public static void saveAndOpenHome(LoginActivity activity) {
        // MainActivity checks this same "savedata" file for USERID to choose auto-login.
        // String.valueOf turns a null name or email into the text "null" rather than throwing.
        SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("savedata", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("USERID", String.valueOf(activity.userId));
        editor.putString("NAME", String.valueOf(activity.name));
        editor.putString("EMAIL", String.valueOf(activity.email));
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // values when HomeActivity reads them.
        editor.apply();
        Toast.makeText(activity, "Registration Success", Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        // finish removes the login screen, so Back from HomeActivity does not return here.
        activity.finish();
    }


    // The check_user reply: not_access and BLOCK show a dialog, active saves the user and opens home.
    public class ExitPrompt implements Response.Listener<String> {
        /**
         * Inside onResponse, this is the listener and not the activity, so the dialog listeners
         * below receive this object and owner gives the enclosing activity.
         */
        public final LoginActivity owner = LoginActivity.this;

        @Override
        public void onResponse(String response) {
            try {
                // If the reply is not JSON or has no message key, execution lands in the catch,
                // which still dismisses d1 so the screen is not left blocked.
                JSONObject object = new JSONObject(response);

                // The three checks are separate ifs with no else. A message that matches none of
                // them leaves d1 showing.
                if(object.getString("message").equals("not_access")){
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(LoginActivity.this);
                        builder.setIcon(android.R.drawable.ic_dialog_alert);
                        builder.setTitle("Note");
                        builder.setMessage("Email not match our database");
                        builder.setPositiveButton("OK", new LoginNoOpDialogListener(this));
                        builder.show();
                    d1.dismiss();
                }
                if(object.getString("message").equals("BLOCK")){
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(LoginActivity.this);
                        builder.setIcon(R.drawable.ic_do_not_disturb);
                        builder.setTitle("Block User");
                        builder.setMessage("You are blocked by admin");
                        builder.setPositiveButton("EXIT", new ExitClickListener(this));
                        builder.show();
                    d1.dismiss();
                }
                // The stored values come from the reply's android_id, android_name and
                // android_email keys. If any key is missing, the exception comes before apply, so
                // nothing is saved and the catch runs.
                if(object.getString("message").equals("active")){
                        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("savedata", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("USERID", object.getString("android_id"));
                        editor.putString("NAME", object.getString("android_name"));
                        editor.putString("EMAIL", object.getString("android_email"));
                        editor.apply();
                        Toast.makeText(LoginActivity.this,"Login success..",Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(LoginActivity.this,HomeActivity.class);
                        startActivity(intent);
                        finish();
                    d1.dismiss();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                d1.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // getActiveNetworkInfo returns null when no network is connected, which is what
            // selects the "No connection" dialog.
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

            // The picker returns the chosen account name, an email address, under the authAccount
            // extra. It is final so getParams can read it when Volley builds the body.
            final String account = data.getStringExtra("authAccount");
            account.toString().replace("@gmail.com","");

            // Volley sends the POST off the main thread and calls ExitPrompt or the error listener
            // back on the main thread, so both can touch views and d1.
            StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/earn_buzz/admin/android/check_user.php", new ExitPrompt(), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or HTTP failure only releases d1 and shows a toast; no preferences
                    // are written.
                    d1.dismiss();
                    Toast.makeText(LoginActivity.this, "error", Toast.LENGTH_SHORT).show();
                }
            }){
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("android_email",account);
                    params.put("android_api","YOUR_API_KEY");
                    return params;
                }
            };
            Volley.newRequestQueue(this).add(request);
        }
        // Any other result for code 1, such as the user backing out of the picker, only releases
        // the sign-in dialog.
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
            // Only a "@gmail.com" suffix is stripped, so the local part becomes the name; an
            // address on another domain stays whole as the name.
            name = email.toString().replace("@gmail.com","");
            final AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
            final EditText edittext = new EditText(this);

            LayoutInflater inflater = getLayoutInflater();
            // Inflated with no parent because the dialog, not an existing view hierarchy, holds
            // it.
            final View dialogView = inflater.inflate(R.layout.refercodesubmit_custom_dialouge, null);
            builder.setView(dialogView);
            // Back presses and outside taps do not dismiss the dialog, so the user has to move on
            // through its submit and skip buttons.
            builder.setCancelable(false);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();




            final EditText RefercodeSubmitEditTextId = (EditText) dialogView.findViewById(R.id.RefercodeSubmitEditTextId);
            final Button ReferCodeSubmitButtonId = (Button) dialogView.findViewById(R.id.ReferCodeSubmitButtonId);
            final Button ReferCodeSkipButtonId = (Button) dialogView.findViewById(R.id.ReferCodeSkipButtonId);
            // This assignment is what lets saveAndOpenHome hide the dialog's progress bar later.
            progressBar = (ProgressBar) dialogView.findViewById(R.id.ReferProgressId);
            LinearLayout refersuccess = (LinearLayout) dialogView.findViewById(R.id.ReferSuccessId);
            LinearLayout mainId = (LinearLayout) dialogView.findViewById(R.id.ReferMainID);
            TextView refferDescriptionId = (TextView) dialogView.findViewById(R.id.RefferDescriptionId);
            // Both figures read the same ReferPoint string, so the text always shows the new user
            // and the friend getting equal points.
            refferDescriptionId.setText("Type your friend refer code and you win " +  String.format("%s",getString(R.string.ReferPoint)) + " point and your friend win " +  String.format("%s",getString(R.string.ReferPoint)) + " point");

            // Submit and skip each get their own listener, built the same way with this activity
            // and the refer-code field.
            ReferCodeSubmitButtonId.setOnClickListener(new LoginSignupClickListener(this,RefercodeSubmitEditTextId));
            ReferCodeSkipButtonId.setOnClickListener(new LoginSignupClickListener(this,RefercodeSubmitEditTextId));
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
                    // A new d1 is built on every tap. setContentView comes after show because
                    // ProgressDialog sets its own layout when first shown, which would replace one
                    // set earlier. The null background removes the default dialog frame.
                    d1 = new ProgressDialog(LoginActivity.this);
                    d1.setCancelable(false);
                    d1.show();
                    d1.setContentView(R.layout.progress_duialouger);
                    d1.getWindow().setBackgroundDrawable(null);

                // Google account picker
                final List<String> filterArray = Arrays.asList("com.google");
                ArrayList<String> accountTypes = filterArray == null ? null : new ArrayList(filterArray);
                Preconditions.checkArgument(true, "We only support hostedDomain filter for account chip styled account picker");
                Preconditions.checkArgument(true, "Consent is only valid for account chip styled account picker");
                AccountPicker.AccountChooserOptions options = new AccountPicker.AccountChooserOptions();
                // Only accounts of type com.google are offered.
                options.allowableAccountTypes = accountTypes;
                options.b = null;
                // With false, the chooser can return at once without showing a list when exactly
                // one matching account exists.
                options.alwaysShowAccountPicker = false;
                options.f = null;
                options.a = null;
                options.e = null;
                Intent acct = AccountPicker.newChooseAccountIntent(options);
                // Request code 1 sends the picked account to the sign-in branch of
                // onActivityResult.
                startActivityForResult(acct, 1);
         }
    });
        SignUpbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
        // Same setup as sign-in, but with d2 and request code 2, so the result goes to the
        // refer-code branch.
        d2 = new ProgressDialog(LoginActivity.this);
        d2.setCancelable(false);
        d2.show();
        d2.setContentView(R.layout.progress_duialouger);
        d2.getWindow().setBackgroundDrawable(null);

            // Google account picker
            final List<String> filterArray = Arrays.asList("com.google");
            ArrayList<String> accountTypes = filterArray == null ? null : new ArrayList(filterArray);
            Preconditions.checkArgument(true, "We only support hostedDomain filter for account chip styled account picker");
            Preconditions.checkArgument(true, "Consent is only valid for account chip styled account picker");
            AccountPicker.AccountChooserOptions options = new AccountPicker.AccountChooserOptions();
            options.allowableAccountTypes = accountTypes;
            options.b = null;
            options.alwaysShowAccountPicker = false;
            options.f = null;
            options.a = null;
            options.e = null;
            Intent acct = AccountPicker.newChooseAccountIntent(options);
            startActivityForResult(acct, 2);
        }
    });
}
}
