/*
 * Handles a status reply for SpainActivity. When "error" is true, it calls
 * SpainActivity.submitSpinResult; when false, it does nothing. A body that fails to parse, or
 * lacks the "error" key, is only logged.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.SpainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SpainStatusResponseHandler implements Response.Listener<String> {
    private final SpainActivity activity;

    public SpainStatusResponseHandler(SpainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            boolean error = object.getBoolean("error");

            if (error) {
                SpainActivity.submitSpinResult(activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
