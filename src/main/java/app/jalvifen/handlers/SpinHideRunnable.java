/*
 * Runs a one-second countdown on SpainActivity's spin button. While textPoint is above zero, each
 * run reposts activity.hideRunnable, decrements the count and shows it on the disabled button. At
 * zero it posts the points in spinText to the server, whose reply goes to
 * SpinHideResponseListener, and shows a loading dialog that can't be cancelled.
 */
package app.jalvifen.handlers;

import android.app.ProgressDialog;

import com.android.volley.toolbox.Volley;
import com.selleria.earn_buzzApp.R;
import com.selleria.earn_buzzApp.SpainActivity;

public class SpinHideRunnable implements Runnable {

    public final SpainActivity activity;


    public SpinHideRunnable(SpainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.textPoint == 0) {

            String amountText = activity.spinText.getText().toString();
            SpainAmountRequest request = new SpainAmountRequest(activity, com.android.volley.Request.Method.POST, "https://rewards-api.example/app/admin/android/user_spin_imp_count_add.php",
                    new SpinHideResponseListener(activity), new SpainErrorListener(activity), amountText);

            Volley.newRequestQueue(activity.getApplicationContext()).add(request);
            // The new dialog replaces any earlier one stored in activity.loadingDialog.
            activity.loadingDialog = new ProgressDialog(activity);
            activity.loadingDialog.setCancelable(false);
            activity.loadingDialog.show();
            // The layout is set after show() because ProgressDialog builds its own content when
            // first shown, which would replace a layout set earlier.
            activity.loadingDialog.setContentView(R.layout.progress_duialouger);
            activity.loadingDialog.getWindow().setBackgroundDrawable(null);

        } else {
            // If hideRunnable is this runnable, textPoint 2 shows 1 and then 0 a second apart, and
            // the third run sends the request.
            activity.hide.postDelayed(activity.hideRunnable, 1000L);
            activity.textPoint--;
            activity.spainButton.setText(String.valueOf(activity.textPoint));
            activity.spainButton.setEnabled(false);


        }

    }
}
