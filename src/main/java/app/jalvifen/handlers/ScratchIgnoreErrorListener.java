package app.jalvifen.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.ScratchActivity;

public class ScratchIgnoreErrorListener implements Response.ErrorListener {
    public ScratchIgnoreErrorListener(ScratchActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
