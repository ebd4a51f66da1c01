package app.jalvifen.handlers;

import com.selleria.earn_buzzApp.SpainActivity3;

import org.json.JSONException;
import org.json.JSONObject;

public class SpainActivity3ResponseListener implements c.a.b.p.b_2 {
    public final SpainActivity3 activity;

    public SpainActivity3ResponseListener(SpainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonResponse = new JSONObject(response);
            boolean error = jsonResponse.getBoolean("error");
            if (error) {
                activity.resetSpinState();
                activity.loadBalance();
                activity.spinButton.setEnabled(true);
                activity.spinButton.setText("Play Spin");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
