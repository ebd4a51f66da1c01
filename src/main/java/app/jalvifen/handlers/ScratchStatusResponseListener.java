/*
 * Applies a ScratchActivity status poll reply to the screen. When "error" is true, it hides
 * timerText, shows taskTab, reloads the user limits and removes pollRunnable from pollHandler.
 * When "error" is false, it shows the server's "message" in timerText and hides taskTab.
 */
package app.jalvifen.handlers;

import android.view.View;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.ScratchActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ScratchStatusResponseListener implements Response.Listener<String> {
    public final ScratchActivity activity;

    public ScratchStatusResponseListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            boolean error = jsonResponse.getBoolean("error");
            if (error) {
                activity.timerText.setVisibility(View.GONE);
                activity.taskTab.setVisibility(View.VISIBLE);
                activity.loadUserLimits();
                // Removing pollRunnable stops further status checks once the flag turns true.
                activity.pollHandler.removeCallbacks(activity.pollRunnable);
            } else {
                // A false flag without a "message" field throws JSONException, so the texts and
                // visibility stay as they were.
                activity.timerText.setText(jsonResponse.getString("message"));
                activity.timerText.setVisibility(View.VISIBLE);
                activity.taskTab.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
