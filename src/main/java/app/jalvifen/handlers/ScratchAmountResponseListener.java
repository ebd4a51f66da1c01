package app.jalvifen.handlers;

import com.selleria.earn_buzzApp.ScratchActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ScratchAmountResponseListener implements c.a.b.p.b_2 {
    public final ScratchActivity activity;

    public ScratchAmountResponseListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonResponse = new JSONObject(response);
            activity.balanceText.setText(jsonResponse.getString("android_amount"));
            activity.loadingDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
