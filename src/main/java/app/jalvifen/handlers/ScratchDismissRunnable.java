/*
 * Counts down once a second on ScratchActivity. While spairCount is above zero, each run reposts
 * activity.dismissRunnable on hideHandler, decrements the count and shows it. At zero it posts
 * math_amount to the server instead and schedules nothing more, which ends the countdown.
 */
package app.jalvifen.handlers;

import com.android.volley.toolbox.Volley;
import com.selleria.earn_buzzApp.ScratchActivity;

public class ScratchDismissRunnable implements Runnable {

    public final ScratchActivity activity;


    public ScratchDismissRunnable(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.spairCount == 0) {

            String amountText = String.valueOf(activity.math_amount);
            ScratchAmountRequest request = new ScratchAmountRequest(activity, com.android.volley.Request.Method.POST, "https://rewards-api.example/app/admin/android/user_math_imp_count_add.php",
                    new ScratchResponseListener(activity), new ScratchErrorListener(activity), amountText);

            Volley.newRequestQueue(activity.getApplicationContext()).add(request);

        } else {
            // If dismissRunnable is this runnable, spairCount 3 shows 2, 1 and 0 a second apart,
            // and the fourth run sends the request.
            activity.hideHandler.postDelayed(activity.dismissRunnable, 1000L);
            activity.spairCount--;
            activity.shortTimeCountText.setText(String.valueOf(activity.spairCount));


        }

    }
}
