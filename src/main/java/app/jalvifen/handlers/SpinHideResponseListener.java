/*
 * Handles the reply to SpainActivity's spin submission. When the JSON "error" field is true it
 * reloads the spin limits and balance and re-enables the spin button as "Play Spin"; otherwise
 * nothing changes, and unparsable replies only print a trace.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.SpainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SpinHideResponseListener implements Response.Listener<String> {

    public final SpainActivity activity;

    public SpinHideResponseListener(SpainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {

            JSONObject data = new JSONObject(response);

            if (data.getBoolean("error")) {

                activity.loadSpinLimits();
                activity.loadBalance();

                // SpinHideRunnable disables the button during its countdown, and this is where it
                // is turned back on.
                activity.spainButton.setEnabled(true);
                activity.spainButton.setText("Play Spin");

            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
}
