/*
 * Sends the spin amount and user id for a SpainActivity2 as a POST request with form parameters.
 * SpinCountdownTask builds it with the text of spinText. The values are read in getParams when
 * Volley builds the body.
 */
package app.jalvifen.handlers;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.selleria.earn_buzzApp.SpainActivity2;

import java.util.HashMap;
import java.util.Map;

public class RedeemRequest2 extends StringRequest {
    public final SpainActivity2 activity;


    public final String amount;

    public RedeemRequest2(SpainActivity2 activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String amountText) {
        super(method, url, listener, errorListener);
        this.activity = activity;

        // The amount is kept as the text taken from the screen; it is not parsed or checked before
        // it is sent.
        this.amount = amountText;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("android_api", "YOUR_API_KEY");
        params.put("android_amount", amount);
        params.put("android_id", activity.userId);


        return params;
    }
}
