/*
 * Reads the redeem settings from a JSON response into RedeemActivity: four per-method minimums,
 * the shown amount and converted amount, and maxAmount. The select listeners copy one of these
 * minimums into minAmount when a radio is checked. A radio checked before this response arrives
 * therefore copies whatever the fields held at that moment.
 */
package app.jalvifen.handlers;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.RedeemActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemResponseListener implements Response.Listener<String> {

    public final RedeemActivity activity;

    public RedeemResponseListener(RedeemActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject data = new JSONObject(response);
            // The fields are assigned one after another; if a later key is missing, the
            // JSONException leaves the earlier fields already updated.
            activity.bkashMinimum = data.getDouble("android_bkash_mini_redeem");
            activity.topupMinimum = data.getDouble("android_topup_mini_redeem");
            activity.paypalMinimum = data.getDouble("android_paypal_mini_redeem");
            activity.coinbaseMinimum = data.getDouble("android_coinbase_mini_redeem");

            // The text views are updated before the number checks, so the screen changes even when
            // maxAmount is not set.
            activity.amountText.setText(data.getString("android_amount"));
            activity.convertAmountText.setText(data.getString("android_convert"));
            // Throws if the amount is not a whole number; caught below, leaving maxAmount unset
            Integer.parseInt(data.getString("android_amount"));
            // The converted value may be a decimal; for example, "12.5" gives 12.5.
            activity.maxAmount = Double.parseDouble(data.getString("android_convert"));

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();

        }
    }
}
