package com.selleria.earn_buzzApp;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static backend.BackendServer.MATH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ScratchTest extends AppTestBase {

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void scratchRevealsWinAndClaimPostsIt() throws Exception {
        BackendServer.User user = signIn("1001");
        user.count[MATH] = 2;
        ScratchActivity activity = launch(ScratchActivity.class);
        waitFor(() -> text(activity.limitText).equals("2/5") && !activity.loadingDialog.isShowing()
                && !activity.pollHandler.hasCallbacks(activity.pollRunnable));
        assertEquals("2500", text(activity.balanceText));
        assertEquals("You`ve won \n10 P", text(activity.winText));

        View card = activity.scratchView;
        card.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 200, 200);
        for (int y = 5; y < 200; y += 20) {
            for (int x = 5; x < 200; x += 20) {
                card.dispatchTouchEvent(MotionEvent.obtain(0, 0, x == 5 ? ACTION_DOWN : ACTION_MOVE, x, y, 0));
            }
        }
        advance(Duration.ofSeconds(2));
        Dialog win = latestDialog();
        assertEquals("you win 10 point", text(win.findViewById(R.id.WonIdd)));

        win.findViewById(R.id.BonusFirst).performClick();
        advance(Duration.ofSeconds(14));
        assertEquals("0", text(activity.shortTimeCountText));
        assertEquals(2, user.count[MATH]);
        advance(Duration.ofSeconds(1));
        waitFor(() -> text(activity.limitText).equals("3/5"));
        assertEquals(2510, user.amount);
        assertEquals(3, user.count[MATH]);
    }

    @Test
    public void bonusCardAdClickCollectsBonusAndStartsWait() throws Exception {
        BackendServer.User user = signIn("1001");
        user.count[MATH] = backend.limit[MATH];
        ScratchActivity activity = launch(ScratchActivity.class);
        waitFor(() -> activity.bonusCard.getVisibility() == View.VISIBLE
                && !activity.pollHandler.hasCallbacks(activity.pollRunnable));
        assertEquals(View.GONE, activity.scratchBackground.getVisibility());

        activity.bonusCard.performClick();
        latestDialog().findViewById(R.id.LoadAdButton).performClick();
        activity.interstitialAdmaster.listener.onAdClicked(activity.interstitialAdmaster);
        Dialog collect = latestDialog();
        TextView button = collect.findViewById(R.id.LoadAdButton);
        assertEquals("Collect Bonus", text(button));
        long before = System.currentTimeMillis();
        button.performClick();
        waitFor(() -> text(activity.timerText).startsWith("Wait "));
        assertEquals(View.VISIBLE, activity.timerText.getVisibility());
        assertEquals(2500 + backend.bonusAmount, user.amount);
        assertTrue(user.waitUntil[MATH] >= before + backend.waitSeconds * 1000L);
    }

    @Test
    public void failedBalanceClosesLoadingAndDestroyStopsPolling() throws Exception {
        signIn("1001");
        backend.stop();
        ActivityController<ScratchActivity> controller = Robolectric.buildActivity(ScratchActivity.class).setup();
        ScratchActivity activity = controller.get();
        waitFor(() -> !activity.loadingDialog.isShowing());
        assertTrue(activity.pollHandler.hasCallbacks(activity.pollRunnable));
        controller.pause().stop().destroy();
        assertFalse(activity.pollHandler.hasCallbacks(activity.pollRunnable));
    }
}
