/*
 * Handles the response to the spin request. When the JSON "error" field is true, it reloads the
 * spin limits and balance and sets spinButton back to enabled with the text "Play Spin".
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.SpainActivity2;

import org.json.JSONException;
import org.json.JSONObject;

public class SpinResponseListener implements Response.Listener<String> {

    public final SpainActivity2 activity;

    public SpinResponseListener(SpainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {

            JSONObject data = new JSONObject(response);

            // A false value leaves the button disabled and showing its countdown number. A missing
            // key or a body that is not JSON throws, is logged and has the same effect.
            if (data.getBoolean("error")) {

                activity.loadSpinLimits();
                activity.loadBalance();

                activity.spinButton.setEnabled(true);
                activity.spinButton.setText("Play Spin");

            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
}
