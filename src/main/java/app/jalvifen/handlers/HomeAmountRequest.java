package app.jalvifen.handlers;

import com.selleria.earn_buzzApp.HomeActivity;

import java.util.Map;

public class HomeAmountRequest extends c.a.b.v.h {
    public final HomeActivity activity;
    public final String amount;

    public HomeAmountRequest(HomeActivity activity, int method, String url, c.a.b.p.b_2 responseListener, c.a.b.p.a_2 errorListener, String amount) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public Map<String, String> h() throws c.a.b.a_2 {
        Map<String, String> params = c.a.a.a.a_2.n("android_api", "YOUR_API_KEY");
        params.put("android_id", activity.userId);
        params.put("android_amount", amount);
        return params;
    }
}
