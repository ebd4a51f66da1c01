/*
 * Builds the POST body for a SpainActivity2 request from activity.userId and a fixed android_api
 * value. The userId is read each time Volley builds the body, and the caller supplies the URL and
 * listeners.
 */
package app.jalvifen.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.selleria.earn_buzzApp.SpainActivity2;

import java.util.HashMap;
import java.util.Map;

public class SpainActivity2Request extends StringRequest {
    public final SpainActivity2 activity;

    public SpainActivity2Request(SpainActivity2 activity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("android_id", activity.userId);
        params.put("android_api", "YOUR_API_KEY");
        return params;
    }
}
