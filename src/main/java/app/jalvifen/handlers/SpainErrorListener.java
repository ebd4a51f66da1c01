package app.jalvifen.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.SpainActivity;

public class SpainErrorListener implements Response.ErrorListener {
    public SpainErrorListener(SpainActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
