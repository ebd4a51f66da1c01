/*
 * Signs a user up from LoginActivity, either with the refer code typed into input or, when the
 * skip button is pressed, with an empty code. A non-skip click with an empty field only marks the
 * field with an error. Otherwise the progress bar is shown and a POST carries the activity's
 * userId, name, email, androidId and the refer code. The JSON reply decides the outcome: "error"
 * false shows the server's message in a note dialog, and "error" true calls
 * LoginActivity.saveAndOpenHome. Parse and network failures toast "error" and hide the progress
 * bar.
 */
package app.jalvifen.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.selleria.earn_buzzApp.LoginActivity;
import com.selleria.earn_buzzApp.R;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginSignupClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final EditText input;

    public LoginSignupClickListener(LoginActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        // Skip signs up with no refer code.
        final boolean skip = view.getId() == R.id.ReferCodeSkipButtonId;
        // Only emptiness is checked, so input made only of spaces counts as a refer code.
        if (!skip && input.getText().toString().isEmpty()) {
            input.setError("Please input refer code");
            input.requestFocus();
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            // The request is an anonymous StringRequest so that getParams can read skip and input
            // at the moment the body is built.
            StringRequest request = new StringRequest(Request.Method.POST, 
                "https://backend.example/earn_buzz/admin/android/user_signup.php", 
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            boolean error = jsonResponse.getBoolean("error");
                            // The progress bar is hidden here and on the failure paths; the
                            // saveAndOpenHome branch leaves it as it is.
                            if (!error) {
                                activity.progressBar.setVisibility(View.GONE);
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setIcon(android.R.drawable.ic_dialog_alert);
                                builder.setTitle("Note");
                                String message = jsonResponse.getString("message");
                                builder.setMessage(message);
                                // NoteDialogListener is handed this response listener but does
                                // nothing on click.
                                builder.setPositiveButton(android.R.string.ok, new NoteDialogListener(this));
                                builder.show();
                            } else {
                                LoginActivity.saveAndOpenHome(activity);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
                            activity.progressBar.setVisibility(View.GONE);
                        }
                    }
                }, 
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
                        activity.progressBar.setVisibility(View.GONE);
                    }
                }) {
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = Helpers.mapOf("android_api", "YOUR_API_KEY");
                    params.put("android_id", String.valueOf(activity.userId));
                    params.put("android_name", activity.name);
                    params.put("android_email", activity.email);
                    // Skip always sends an empty refer value: typing ABC and then pressing skip
                    // still posts android_refer as "".
                    params.put("android_refer", skip ? "" : input.getText().toString());
                    params.put("android_imie", activity.androidId);
                    return params;
                }
            };
            // A new request queue is created from the activity on every submit.
            Volley.newRequestQueue(activity).add(request);
        }
    }
}
