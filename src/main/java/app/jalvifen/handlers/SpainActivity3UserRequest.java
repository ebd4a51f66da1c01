package app.jalvifen.handlers;

import com.selleria.earn_buzzApp.SpainActivity3;

import java.util.HashMap;
import java.util.Map;

public class SpainActivity3UserRequest extends c.a.b.v.h {
    public final SpainActivity3 activity;

    public SpainActivity3UserRequest(SpainActivity3 activity, int method, String url, c.a.b.p.b_2 responseListener, c.a.b.p.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> h() throws c.a.b.a_2 {
        Map<String, String> params = new HashMap<>();
        params.put("android_id", activity.userId);
        params.put("android_api", "YOUR_API_KEY");
        return params;
    }
}
