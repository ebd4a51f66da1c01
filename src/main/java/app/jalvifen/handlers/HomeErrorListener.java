/*
 * Ignores every failure of a HomeActivity request; the activity argument is not stored.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.HomeActivity;

public class HomeErrorListener implements Response.ErrorListener {
    public HomeErrorListener(HomeActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
