/*
 * Volley error listener for SpinMainActivity requests that only dismisses progressDialog, so the
 * screen is not left blocked after a failure.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.SpinMainActivity;

public class SpinErrorIgnorer implements Response.ErrorListener {
    public final SpinMainActivity activity;

    public SpinErrorIgnorer(SpinMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
    }
}
