/*
 * Builds the POST body for a SpainActivity amount request: a fixed android_api value, the amount
 * captured at construction and activity.userId read when Volley builds the body.
 */
package app.jalvifen.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.selleria.earn_buzzApp.SpainActivity;

import java.util.Map;

public class SpainAmountRequest extends StringRequest {
    public final SpainActivity activity;
    public final String amount;

    public SpainAmountRequest(SpainActivity activity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String amount) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // Helpers.mapOf must return a mutable map, since the amount and id are put into it
        // afterwards.
        Map<String, String> params = Helpers.mapOf("android_api", "YOUR_API_KEY");
        params.put("android_amount", amount);
        params.put("android_id", activity.userId);
        return params;
    }
}
