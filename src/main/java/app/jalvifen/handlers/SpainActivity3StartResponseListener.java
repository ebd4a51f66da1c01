/*
 * Parses a Volley reply as JSON and calls SpainActivity3.submitSpinResult when its "error" field
 * is true. A reply that isn't JSON or has no such field only prints the stack trace.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.SpainActivity3;

import org.json.JSONException;
import org.json.JSONObject;

public class SpainActivity3StartResponseListener implements Response.Listener<String> {
    public final SpainActivity3 activity;

    public SpainActivity3StartResponseListener(SpainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            // The local is named success but holds the "error" field, and the submit runs when
            // that field is true.
            boolean success = jsonResponse.getBoolean("error");
            if (success) {
                SpainActivity3.submitSpinResult(activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
