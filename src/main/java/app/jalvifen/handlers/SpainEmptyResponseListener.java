/*
 * Ignores the reply body of AdButtonListener's bonus post; the activity argument is not stored.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.SpainActivity3;

public class SpainEmptyResponseListener implements Response.Listener<String> {
    public SpainEmptyResponseListener(SpainActivity3 activity) {
    }

    @Override
    public void onResponse(String response) {
    }
}
