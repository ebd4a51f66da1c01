/*
 * Parses a HomeActivity reply as JSON and calls loadUserAmount when its boolean "error" field is
 * true.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.HomeActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeResponseListener implements Response.Listener<String> {
    public final HomeActivity activity;

    public HomeResponseListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            // Non-JSON text, or a missing or non-boolean "error" field, throws JSONException. That
            // exception is only printed, so nothing is reloaded.
            boolean success = jsonResponse.getBoolean("error");
            if (success) {
                activity.loadUserAmount();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
