package app.jalvifen.handlers;

import com.selleria.earn_buzzApp.SpainActivity2;

import org.json.JSONException;
import org.json.JSONObject;

public class SpainActivity2ResponseListener implements c.a.b.p.b_2 {
    public final SpainActivity2 activity;

    public SpainActivity2ResponseListener(SpainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonResponse = new JSONObject(response);
            boolean success = jsonResponse.getBoolean("error");
            if (success) {
                SpainActivity2.handleError(activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
