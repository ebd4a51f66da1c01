package app.jalvifen.handlers;

import com.selleria.earn_buzzApp.HomeActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeResponseListener implements c.a.b.p.b_2 {
    public final HomeActivity activity;

    public HomeResponseListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonResponse = new JSONObject(response);
            boolean success = jsonResponse.getBoolean("error");
            if (success) {
                activity.loadUserAmount();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
