/*
 * Handles a failed spin request by closing the loading dialog opened by SpinCountdownTask and
 * showing an "error" toast. It relies on activity.loadingDialog having been assigned before the
 * request was sent.
 */
package app.jalvifen.handlers;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.SpainActivity2;

public class SpinErrorListener implements Response.ErrorListener {

    public final SpainActivity2 activity;

    public SpinErrorListener(SpainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Without this dismissal, the non-cancelable loading dialog would stay open.
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
    }
}
