/*
 * Parses a ScratchActivity reply as JSON and calls loadUserLimits when its boolean "error" field
 * is true.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.ScratchActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ScratchResponseListener implements Response.Listener<String> {
    public final ScratchActivity activity;

    public ScratchResponseListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            boolean success = jsonResponse.getBoolean("error");
            if (success) {
                activity.loadUserLimits();
            }
        } catch (JSONException e) {
            // Bad JSON, or an "error" field that is missing or not a boolean, ends here with only
            // a printed stack trace and no reload.
            e.printStackTrace();
        }
    }
}
