package app.jalvifen.handlers;

import android.view.View;

import com.selleria.earn_buzzApp.SpainActivity3;

import org.json.JSONException;
import org.json.JSONObject;

public class SpainActivity3StatusResponseListener implements c.a.b.p.b_2 {
    public final SpainActivity3 activity;

    public SpainActivity3StatusResponseListener(SpainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonResponse = new JSONObject(response);
            boolean error = jsonResponse.getBoolean("error");
            if (error) {
                activity.messageText.setVisibility(View.GONE);
                activity.errorView.setVisibility(View.VISIBLE);
                activity.resetSpinState();
                activity.pollHandler.removeCallbacks(activity.pollRunnable);
            } else {
                activity.messageText.setText(jsonResponse.getString("message"));
                activity.messageText.setVisibility(View.VISIBLE);
                activity.errorView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
