/*
 * Volley POST request that submits a redemption. The payee's name, number and email are fixed when
 * the request is built, while the method and amount are read from RedeemActivity when Volley asks
 * for the body.
 */
package app.jalvifen.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.selleria.earn_buzzApp.RedeemActivity;

import java.util.HashMap;
import java.util.Map;

public class RedeemRequest extends StringRequest {
    private final RedeemActivity activity;
    private final String name;
    private final String number;
    private final String email;

    public RedeemRequest(RedeemActivity activity, int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener, String name, String number, String email) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.name = name;
        this.number = number;
        this.email = email;
    }

    /**
     * Volley calls this while building the request body, so currencyName and the pointsEdit text
     * reflect the screen at send time. The amount goes out as the raw text, with no parsing or
     * range check here.
     */
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        HashMap<String, String> map = new HashMap<>();
        map.put("android_id", activity.userId);
        map.put("android_name", name);
        map.put("android_number", number);
        map.put("android_email", email);
        map.put("android_method", activity.currencyName);
        map.put("android_amount", activity.pointsEdit.getText().toString());
        map.put("android_api", "YOUR_API_KEY");
        return map;
    }
}
