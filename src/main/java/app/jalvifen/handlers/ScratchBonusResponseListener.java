/*
 * A Volley string listener for ScratchActivity whose constructor keeps nothing and whose
 * onResponse ignores the reply.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.ScratchActivity;

public class ScratchBonusResponseListener implements Response.Listener<String> {

    public ScratchBonusResponseListener(ScratchActivity activity) {
    }

    @Override
    public void onResponse(String response) {


    }
}
