/*
 * Success listener for SpainActivity2 requests that ignores every response body; the activity
 * argument is not kept.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.SpainActivity2;

public class SpainStringResponseListener implements Response.Listener<String> {
    public SpainStringResponseListener(SpainActivity2 activity) {
    }

    @Override
    public void onResponse(String response) {

    }
}
