/*
 * Volley error listener for redeem requests that discards every failure; it takes the activity but
 * does not keep it.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.RedeemActivity;

public class RedeemErrorIgnorer implements Response.ErrorListener {
    public RedeemErrorIgnorer(RedeemActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
