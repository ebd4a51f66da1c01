package app.jalvifen.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.selleria.earn_buzzApp.LoginActivity;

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
        if (input.getText().toString().isEmpty()) {
            input.setError("Please input refer code");
            input.requestFocus();
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            c.a.b.v.h request = new c.a.b.v.h(1, 
                "https://backend.example/earn_buzz/admin/android/user_signup.php", 
                new c.a.b.p.b_2() {
                    @Override
                    public void a(Object o) {
                        String response = (String) o;
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            boolean error = jsonResponse.getBoolean("error");
                            if (!error) {
                                activity.progressBar.setVisibility(View.GONE);
                                b.b.c.g.a_2 builder = new b.b.c.g.a_2(activity);
                                AlertController.b_2 params = builder.a;
                                params.c = android.R.drawable.ic_dialog_alert;
                                params.e = "Note";
                                String message = jsonResponse.getString("message");
                                params.g = message;
                                builder.b(android.R.string.ok, new NoteDialogListener(this));
                                builder.c();
                            } else {
                                LoginActivity.saveAndOpenHome(activity);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, 
                new c.a.b.p.a_2() {
                    @Override
                    public void a(c.a.b.t error) {
                        Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
                        activity.progressBar.setVisibility(View.GONE);
                    }
                }) {
                @Override
                public Map<String, String> h() throws c.a.b.a_2 {
                    Map<String, String> params = c.a.a.a.a_2.n("android_api", "YOUR_API_KEY");
                    params.put("android_id", String.valueOf(activity.userId));
                    params.put("android_name", activity.name);
                    params.put("android_email", activity.email);
                    params.put("android_refer", input.getText().toString());
                    params.put("android_imie", activity.androidId);
                    return params;
                }
            };
            b.h.b.b_2.T(activity).a(request);
        }
    }
}
