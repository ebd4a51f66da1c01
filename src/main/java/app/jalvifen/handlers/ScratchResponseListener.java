package app.jalvifen.handlers;

import com.selleria.earn_buzzApp.ScratchActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ScratchResponseListener implements c.a.b.p.b_2 {
    public final ScratchActivity activity;

    public ScratchResponseListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonResponse = new JSONObject(response);
            boolean success = jsonResponse.getBoolean("error");
            if (success) {
                activity.loadUserLimits();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
