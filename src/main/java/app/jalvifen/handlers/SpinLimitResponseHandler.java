/*
 * Reads the spin-limit flags from the server into SpinMainActivity, and closes progressDialog
 * whether parsing succeeds or fails.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.SpinMainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SpinLimitResponseHandler implements Response.Listener<String> {
    private final SpinMainActivity activity;

    public SpinLimitResponseHandler(SpinMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // The flags are read in order. If android_spin_limit3 is missing, easyDone and
            // normalDone are already set when the exception jumps to the catch block. If the first
            // key is missing, neither field changes.
            activity.easyDone = object.getBoolean("android_spin_limit");
            activity.normalDone = object.getBoolean("android_spin_limit2");
            object.getBoolean("android_spin_limit3");
            activity.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
}
