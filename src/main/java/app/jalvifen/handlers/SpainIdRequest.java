/*
 * Volley POST request for SpainActivity2 that sends only the user id and the API key. The response
 * and error listeners passed in decide what happens with the reply.
 */
package app.jalvifen.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.selleria.earn_buzzApp.SpainActivity2;

import java.util.HashMap;
import java.util.Map;

public class SpainIdRequest extends StringRequest {
    private final SpainActivity2 activity;

    public SpainIdRequest(SpainActivity2 activity, int method, String url, Response.Listener<String> listener,
                          Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * userId is read from the activity when the request body is built, so it must be set before
     * the request reaches the queue.
     */
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        HashMap<String, String> map = new HashMap<>();
        map.put("android_id", activity.userId);
        map.put("android_api", "YOUR_API_KEY");
        return map;
    }
}
