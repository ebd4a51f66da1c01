package app.jalvifen.handlers;

import com.selleria.earn_buzzApp.ScratchActivity;

import java.util.Map;

public class ScratchUserIdRequest extends c.a.b.v.h {
    public final ScratchActivity activity;

    public ScratchUserIdRequest(ScratchActivity activity, int method, String url, 
                               c.a.b.p.b_2 responseListener, c.a.b.p.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> h() throws c.a.b.a_2 {
        Map<String, String> params = c.a.a.a.a_2.n("android_api", "YOUR_API_KEY");
        params.put("android_id", activity.userId);
        return params;
    }
}
