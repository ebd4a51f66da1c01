/*
 * Volley error listener for SpainActivity3 requests that closes loadingDialog and shows a short
 * "error" toast, so a failed request never leaves the loading dialog open.
 */
package app.jalvifen.handlers;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.SpainActivity3;

public class SpinActivity3ErrorIgnorer implements Response.ErrorListener {
    public final SpainActivity3 activity;

    public SpinActivity3ErrorIgnorer(SpainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
    }
}
