package app.jalvifen.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.SpainActivity2;

public class SpinErrorListener implements Response.ErrorListener {

    public SpinErrorListener(SpainActivity2 activity) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
