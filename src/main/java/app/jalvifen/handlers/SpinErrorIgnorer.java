package app.jalvifen.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.SpinMainActivity;

public class SpinErrorIgnorer implements Response.ErrorListener {
    public SpinErrorIgnorer(SpinMainActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
