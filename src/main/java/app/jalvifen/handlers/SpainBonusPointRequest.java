/*
 * Volley POST request that credits a bonus for the SpainActivity2 user. The amount is fixed as a
 * string when the request is built, while userId is read from the activity when Volley builds the
 * body.
 */
package app.jalvifen.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.selleria.earn_buzzApp.SpainActivity2;

import java.util.HashMap;
import java.util.Map;

public class SpainBonusPointRequest extends StringRequest {
    private final SpainActivity2 activity;
    private final String amount;

    public SpainBonusPointRequest(SpainActivity2 activity, int method, String url,
                                  Response.Listener<String> listener, Response.ErrorListener errorListener, String amount) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.amount = amount;
    }

    /**
     * The result has three keys. Since the amount was captured at construction, later changes to
     * bonusAmount do not affect a request that is already queued.
     */
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> map = new HashMap<>();
        map.put("android_api", "YOUR_API_KEY");
        map.put("android_id", activity.userId);
        map.put("android_amount", amount);
        return map;
    }
}
