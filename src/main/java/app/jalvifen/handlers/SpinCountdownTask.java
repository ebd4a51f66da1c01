package app.jalvifen.handlers;

import android.app.ProgressDialog;

import com.selleria.earn_buzzApp.R;
import com.selleria.earn_buzzApp.SpainActivity2;

public class SpinCountdownTask implements Runnable {

    public final SpainActivity2 activity;


    public SpinCountdownTask(SpainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.timerSeconds == 0) {

            String amountText = String.valueOf(activity.pointsText.getText().toString());
            RedeemRequest2 request = new RedeemRequest2(activity, com.android.volley.Request.Method.POST, "https://api.example/app/admin/android/user_spin_imp_count_add2.php",
                    new SpinResponseListener(activity), new SpinErrorListener(activity), amountText);

            b.h.b.b_2.T(activity.getApplicationContext()).a(request);
            activity.loadingDialog = new ProgressDialog(activity);
            activity.loadingDialog.setCancelable(false);
            activity.loadingDialog.show();
            activity.loadingDialog.setContentView(R.layout.progress_duialouger);
            activity.loadingDialog.getWindow().setBackgroundDrawable(null);

        } else {
            activity.timerHandler.postDelayed(activity.timerRunnable, 1000L);
            activity.timerSeconds--;
            activity.spinButton.setText(String.valueOf(activity.timerSeconds));
            activity.spinButton.setEnabled(false);


        }

    }
}
