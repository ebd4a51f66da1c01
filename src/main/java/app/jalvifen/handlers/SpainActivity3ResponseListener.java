/*
 * Parses a SpainActivity3 spin reply. When its boolean "error" field is true, it reloads the spin
 * limits and balance and puts the spin button back to enabled with the label "Play Spin".
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.SpainActivity3;

import org.json.JSONException;
import org.json.JSONObject;

public class SpainActivity3ResponseListener implements Response.Listener<String> {
    public final SpainActivity3 activity;

    public SpainActivity3ResponseListener(SpainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            boolean error = jsonResponse.getBoolean("error");
            if (error) {
                activity.loadSpinLimits();
                activity.loadBalance();
                // This is the only place shown where the spin button is enabled again after
                // SpinCountdownRunnable's zero branch.
                activity.spinButton.setEnabled(true);
                activity.spinButton.setText("Play Spin");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
