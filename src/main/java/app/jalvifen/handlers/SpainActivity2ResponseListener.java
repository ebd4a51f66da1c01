/*
 * Parses a SpainActivity2 reply as JSON and calls SpainActivity2.submitSpinResult when its boolean
 * "error" field is true.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.SpainActivity2;

import org.json.JSONException;
import org.json.JSONObject;

public class SpainActivity2ResponseListener implements Response.Listener<String> {
    public final SpainActivity2 activity;

    public SpainActivity2ResponseListener(SpainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            boolean success = jsonResponse.getBoolean("error");
            if (success) {
                SpainActivity2.submitSpinResult(activity);
            }
        } catch (JSONException e) {
            // A reply that cannot be read as JSON with a boolean "error" lands here, and only a
            // stack trace is printed.
            e.printStackTrace();
        }
    }
}
