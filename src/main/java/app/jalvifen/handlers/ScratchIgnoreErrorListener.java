/*
 * Handles any ScratchActivity network failure only by dismissing loadingDialog, so the screen is
 * not left behind it; the error itself is not shown.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.ScratchActivity;

public class ScratchIgnoreErrorListener implements Response.ErrorListener {
    public final ScratchActivity activity;

    public ScratchIgnoreErrorListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
    }
}
