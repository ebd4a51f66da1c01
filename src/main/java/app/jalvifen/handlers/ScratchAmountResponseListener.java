/*
 * Shows the "android_amount" string from a ScratchActivity JSON reply in balanceText and then
 * dismisses loadingDialog.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.ScratchActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ScratchAmountResponseListener implements Response.Listener<String> {
    public final ScratchActivity activity;

    public ScratchAmountResponseListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            activity.balanceText.setText(jsonResponse.getString("android_amount"));
            activity.loadingDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            // Dismissing the dialog here too means a malformed reply still clears the loading
            // state, while balanceText keeps its old value.
            activity.loadingDialog.dismiss();
        }
    }
}
