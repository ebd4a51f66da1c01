/*
 * Runs one step of the spin countdown kept in activity.lastSpinPoints. While the count is above
 * zero, each run schedules activity.hideRunnable one second later, lowers the count and shows it
 * on the disabled spinButton. When the count is zero, it sends a RedeemRequest2 with the spinText
 * value and shows a blocking loading dialog, which SpinErrorListener closes if the request fails.
 * SpinEndTimer sets the count to 25 and posts hideRunnable to start the countdown.
 */
package app.jalvifen.handlers;

import android.app.ProgressDialog;

import com.android.volley.toolbox.Volley;
import com.selleria.earn_buzzApp.R;
import com.selleria.earn_buzzApp.SpainActivity2;

public class SpinCountdownTask implements Runnable {

    public final SpainActivity2 activity;


    public SpinCountdownTask(SpainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Starting from 25, successive runs show 24, 23 and so on down to 0, and the next run
        // takes this branch.
        if (activity.lastSpinPoints == 0) {

            String amountText = activity.spinText.getText().toString();
            RedeemRequest2 request = new RedeemRequest2(activity, com.android.volley.Request.Method.POST, "https://api.example/app/admin/android/user_spin_imp_count_add2.php",
                    new SpinResponseListener(activity), new SpinErrorListener(activity), amountText);

            Volley.newRequestQueue(activity.getApplicationContext()).add(request);
            activity.loadingDialog = new ProgressDialog(activity);
            activity.loadingDialog.setCancelable(false);
            // The dialog cannot be cancelled, so it stays until a handler dismisses it.
            activity.loadingDialog.show();
            activity.loadingDialog.setContentView(R.layout.progress_duialouger);
            // A null background removes the dialog window's default frame.
            activity.loadingDialog.getWindow().setBackgroundDrawable(null);

        } else {
            // The next run is scheduled before the count is lowered; the button then shows the new
            // value, for example 24 after 25.
            activity.hideHandler.postDelayed(activity.hideRunnable, 1000L);
            activity.lastSpinPoints--;
            activity.spinButton.setText(String.valueOf(activity.lastSpinPoints));
            activity.spinButton.setEnabled(false);


        }

    }
}
