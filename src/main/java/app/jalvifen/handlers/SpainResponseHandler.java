/*
 * Applies the server's reply to the SpainActivity2 screen.
 */
package app.jalvifen.handlers;

import android.view.View;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.SpainActivity2;

import org.json.JSONException;
import org.json.JSONObject;

public class SpainResponseHandler implements Response.Listener<String> {
    private final SpainActivity2 activity;

    public SpainResponseHandler(SpainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // When "error" is true, the timer text is hidden, the task tab is shown, spin limits
            // are reloaded, and any pending pollRunnable is removed from pollHandler. When it is
            // false, the server message goes into timerText, the tab is hidden, and pending polls
            // are left in place.
            if (object.getBoolean("error")) {
                activity.timerText.setVisibility(View.GONE);
                activity.taskTab.setVisibility(View.VISIBLE);
                activity.loadSpinLimits();
                activity.pollHandler.removeCallbacks(activity.pollRunnable);
            } else {
                activity.timerText.setText(object.getString("message"));
                activity.timerText.setVisibility(View.VISIBLE);
                activity.taskTab.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
