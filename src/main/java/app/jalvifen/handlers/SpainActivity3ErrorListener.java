/*
 * Ignores every failure of a SpainActivity3 request; the activity argument is not stored.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.SpainActivity3;

public class SpainActivity3ErrorListener implements Response.ErrorListener {
    public SpainActivity3ErrorListener(SpainActivity3 activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
