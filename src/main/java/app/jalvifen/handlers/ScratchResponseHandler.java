/*
 * Handles the reply to the scratch-start request. When "error" is true, it calls
 * ScratchActivity.submitMathResult; when false, it does nothing. Malformed JSON or a missing
 * "error" key is only logged.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.ScratchActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ScratchResponseHandler implements Response.Listener<String> {
    private final ScratchActivity activity;

    public ScratchResponseHandler(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("error")) {
                ScratchActivity.submitMathResult(activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
