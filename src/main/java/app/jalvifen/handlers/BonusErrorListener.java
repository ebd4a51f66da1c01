package app.jalvifen.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selleria.earn_buzzApp.SpainActivity;

public class BonusErrorListener implements Response.ErrorListener {

    public BonusErrorListener(SpainActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {



    }
}
