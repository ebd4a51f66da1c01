/*
 * Handles a successful bonus-point request by doing nothing, so a claim that succeeds gives the
 * user no feedback and changes no state.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.SpainActivity;

public class BonusResponseListener implements Response.Listener<String> {

    public BonusResponseListener(SpainActivity activity) {
    }

    @Override
    public void onResponse(String response) {


    }
}
