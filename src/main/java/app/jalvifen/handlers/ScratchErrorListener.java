/*
 * Ignores every failure of a ScratchActivity request; the activity argument is not stored.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.ScratchActivity;

public class ScratchErrorListener implements Response.ErrorListener {
    public ScratchErrorListener(ScratchActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
