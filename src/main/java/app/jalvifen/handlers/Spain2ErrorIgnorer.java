/*
 * Volley error listener used for SpainActivity2 requests that discards every failure; the activity
 * is accepted but not stored.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.SpainActivity2;

public class Spain2ErrorIgnorer implements Response.ErrorListener {
    public Spain2ErrorIgnorer(SpainActivity2 activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
