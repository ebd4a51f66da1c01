/*
 * Parses the server's reply to a redeem request and shows its message in an alert dialog. The
 * "error" flag decides only what the OK button does: go back to MainActivity, or relaunch the
 * redeem screen.
 */
package app.jalvifen.handlers;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.selleria.earn_buzzApp.RedeemActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemResponseHandler implements Response.Listener<String> {
    /**
     * Kept public because GoToMainClickListener and RestartActivityClickListener reach the
     * activity through this handler.
     */
    public final RedeemActivity activity;

    public RedeemResponseHandler(RedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Both branches build the same dialog from the "message" field and differ only in the
            // positive-button listener.
            if (jsonObject.getBoolean("error")) {
                // Error reported, show the message and go back to MainActivity
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle("Note");
                builder.setMessage(jsonObject.getString("message"));
                builder.setPositiveButton(android.R.string.ok, new GoToMainClickListener(this));
                builder.show();
            } else {
                // Data was sent successfully, show the message and restart the activity
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle("Note");
                builder.setMessage(jsonObject.getString("message"));
                builder.setPositiveButton(android.R.string.ok, new RestartActivityClickListener(this));
                builder.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
        }
    }
}
