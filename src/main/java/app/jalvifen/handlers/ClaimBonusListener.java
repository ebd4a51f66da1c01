/*
 * Handles the claim button of the daily bonus dialog. It marks today's bonus as taken in the
 * "save" preferences, posts the bonus amount to the server through a HomeAmountRequest, and closes
 * the dialog.
 */
package app.jalvifen.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.android.volley.toolbox.Volley;
import com.selleria.earn_buzzApp.HomeActivity;

public class ClaimBonusListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public ClaimBonusListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences("save", Context.MODE_PRIVATE).edit();
        // The flag is written before the request is queued, so it is set whether or not the server
        // call succeeds; apply stores it asynchronously.
        editor.putBoolean(activity.todayKey, true);
        editor.apply();

        // The amount sent is activity.bonusPoints as text, and the reply goes to listeners built
        // with the same activity.
        HomeAmountRequest request = new HomeAmountRequest(activity, com.android.volley.Request.Method.POST, "https://backend.example/earn_buzz/admin/android/bonus_point.php",
                new HomeResponseListener(activity), new HomeErrorListener(activity), String.valueOf(activity.bonusPoints));
        Volley.newRequestQueue(activity).add(request);

        dialog.dismiss();
    }
}
