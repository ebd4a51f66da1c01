/*
 * A second Volley error listener for SpainActivity2 that drops every failure; the activity
 * argument is accepted and not kept.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.SpainActivity2;

public class Spain2PointErrorIgnorer implements Response.ErrorListener {
    public Spain2PointErrorIgnorer(SpainActivity2 activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
