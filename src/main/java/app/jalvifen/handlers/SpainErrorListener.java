/*
 * Handles any SpainActivity network failure only by dismissing loadingDialog, so the screen is not
 * left behind it.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.SpainActivity;

public class SpainErrorListener implements Response.ErrorListener {
    public final SpainActivity activity;

    public SpainErrorListener(SpainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
    }
}
