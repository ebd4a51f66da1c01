/*
 * Handles a failed bonus-point request by showing a short "error" toast on the SpainActivity. The
 * VolleyError is neither read nor logged, so the cause of the failure is not recorded.
 */
package app.jalvifen.handlers;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.SpainActivity;

public class BonusErrorListener implements Response.ErrorListener {

    public final SpainActivity activity;

    public BonusErrorListener(SpainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
    }
}
