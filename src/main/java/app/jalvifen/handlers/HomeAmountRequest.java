/*
 * Builds the POST body for a HomeActivity amount request from three parts: a fixed android_api
 * value, activity.userId read when Volley builds the body, and the amount captured at
 * construction.
 */
package app.jalvifen.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.selleria.earn_buzzApp.HomeActivity;

import java.util.Map;

public class HomeAmountRequest extends StringRequest {
    public final HomeActivity activity;
    public final String amount;

    public HomeAmountRequest(HomeActivity activity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String amount) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // Helpers.mapOf seeds the map with the android_api entry, and the other two fields are put
        // into that same map, so it must be mutable.
        Map<String, String> params = Helpers.mapOf("android_api", "YOUR_API_KEY");
        params.put("android_id", activity.userId);
        params.put("android_amount", amount);
        return params;
    }
}
