/*
 * A Volley string request whose form parameters are a fixed android_api value and the user id
 * saved in the "savedata" preferences.
 */
package app.jalvifen.handlers;

import android.app.Activity;
import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class UserUrlRequest extends StringRequest {
    public final Activity activity;

    public UserUrlRequest(Activity activity, int method, String url,
                          Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("android_api", "YOUR_API_KEY");
        // USERID falls back to "0" when no user is saved. Volley calls getParams when it builds
        // the body, so the id is read at send time, not when the request is constructed.
        params.put("android_id", activity.getSharedPreferences("savedata", Context.MODE_PRIVATE).getString("USERID", "0"));
        return params;
    }
}
