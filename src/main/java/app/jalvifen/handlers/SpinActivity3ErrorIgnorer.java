package app.jalvifen.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.SpainActivity3;

public class SpinActivity3ErrorIgnorer implements Response.ErrorListener {
    public SpinActivity3ErrorIgnorer(SpainActivity3 activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
