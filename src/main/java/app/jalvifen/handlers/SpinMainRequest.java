/*
 * Sends only the fixed android_api value and the user id as a POST request for SpinMainActivity;
 * unlike the other requests, it carries no amount. Because getParams builds the parameters when
 * Volley prepares the body, activity.userId is read at send time.
 */
package app.jalvifen.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.selleria.earn_buzzApp.SpinMainActivity;

import java.util.HashMap;
import java.util.Map;

public class SpinMainRequest extends StringRequest {
    public final SpinMainActivity activity;


    public SpinMainRequest(SpinMainActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("android_api", "YOUR_API_KEY");
        // The value comes from the activity at send time, so a change to userId after construction
        // is still picked up.
        params.put("android_id", activity.userId);


        return params;
    }
}
