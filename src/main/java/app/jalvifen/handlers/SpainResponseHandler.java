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
            if (object.getBoolean("error")) {
                activity.messageText.setVisibility(View.GONE);
                activity.spinLayout.setVisibility(View.VISIBLE);
                activity.onSpinAllowed();
                activity.checkHandler.removeCallbacks(activity.checkRunnable);
            } else {
                activity.messageText.setText(object.getString("message"));
                activity.messageText.setVisibility(View.VISIBLE);
                activity.spinLayout.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
