/*
 * Stores the reply's "android_bonus_amount", parsed as an int, in activity.bonusPoints, which
 * ClaimBonusListener later posts as the bonus amount.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.HomeActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUrlResponseListener implements Response.Listener<String> {
    public final HomeActivity activity;

    public UserUrlResponseListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            // If the field is missing, getString throws before the assignment, so bonusPoints
            // keeps its old value.
            activity.bonusPoints = Integer.parseInt(jsonResponse.getString("android_bonus_amount"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
