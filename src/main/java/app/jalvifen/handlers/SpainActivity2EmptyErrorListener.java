/*
 * Ignores every failure of a SpainActivity2 request; the activity argument is not stored.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.SpainActivity2;

public class SpainActivity2EmptyErrorListener implements Response.ErrorListener {
    public SpainActivity2EmptyErrorListener(SpainActivity2 activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
