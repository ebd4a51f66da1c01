/*
 * Handles a failed redeem request by ignoring it, so the screen stays unchanged and no message is
 * shown.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.RedeemActivity;

public class RedeemErrorListener implements Response.ErrorListener {

    public RedeemErrorListener(RedeemActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {


    }
}
