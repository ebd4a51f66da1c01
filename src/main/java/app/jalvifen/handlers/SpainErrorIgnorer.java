/*
 * Volley error listener for SpainActivity requests that ignores every failure; the activity passed
 * in is not stored.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.SpainActivity;

public class SpainErrorIgnorer implements Response.ErrorListener {
    public SpainErrorIgnorer(SpainActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
