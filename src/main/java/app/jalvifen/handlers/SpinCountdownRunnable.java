/*
 * Runs a spin countdown on SpainActivity3, using lastSpinPoints as the counter. While the counter
 * is above zero, each run reposts hideRunnable after one second, decrements the counter and shows
 * the new value on the disabled spin button. At zero, it posts the spin text as the amount, shows
 * a StartApp ad and opens a non-cancelable loading dialog. SpainActivity3ResponseListener later
 * re-enables the button.
 */
package app.jalvifen.handlers;

import android.app.ProgressDialog;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.selleria.earn_buzzApp.R;
import com.selleria.earn_buzzApp.SpainActivity3;
import com.startapp.sdk.adsbase.StartAppAd;

public class SpinCountdownRunnable implements Runnable {
    public final SpainActivity3 activity;

    public SpinCountdownRunnable(SpainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Counting down from 3, three runs show 2, 1 and 0; only a fourth run takes this branch.
        if (activity.lastSpinPoints == 0) {
            // The amount sent is spinText's label at the moment the count reaches zero.
            String amount = activity.spinText.getText().toString();
            SpinBonusPointRequest request = new SpinBonusPointRequest(activity, Request.Method.POST, 
                "https://backend.example/earn_buzz/admin/android/user_spin_imp_count_add3.php",
                new SpainActivity3ResponseListener(activity),
                new SpinActivity3ErrorIgnorer(activity),
                amount);
            Volley.newRequestQueue(activity.getApplicationContext()).add(request);
            StartAppAd.showAd(activity);
            // A new loading dialog replaces activity.loadingDialog, so any earlier dialog in that
            // field is no longer referenced from it.
            activity.loadingDialog = new ProgressDialog(activity);
            activity.loadingDialog.setCancelable(false);
            activity.loadingDialog.show();
            activity.loadingDialog.setContentView(R.layout.progress_duialouger);
            activity.loadingDialog.getWindow().setBackgroundDrawable(null);
        } else {
            activity.hideHandler.postDelayed(activity.hideRunnable, 1000);
            activity.lastSpinPoints--;
            activity.spinButton.setText(String.valueOf(activity.lastSpinPoints));
            activity.spinButton.setEnabled(false);
        }
    }
}
