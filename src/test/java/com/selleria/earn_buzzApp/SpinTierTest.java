package com.selleria.earn_buzzApp;

import static backend.BackendServer.SPIN;
import static backend.BackendServer.SPIN2;
import static backend.BackendServer.SPIN3;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import backend.BackendServer;

import com.startapp.sdk.adsbase.StartAppAd;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SpinTierTest extends AppTestBase {

    private static String text(Object screen, int id) {
        View v = screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((Activity) screen).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** True while the screen's spin_end poll still runs; its first "Ready" reply stops it. */
    private static boolean polling(Activity a) {
        return a instanceof SpainActivity2
                ? ((SpainActivity2) a).pollHandler.hasCallbacks(((SpainActivity2) a).pollRunnable)
                : ((SpainActivity3) a).pollHandler.hasCallbacks(((SpainActivity3) a).pollRunnable);
    }

    private BackendServer.User nearLimit(int tier) {
        BackendServer.User user = signIn("1001");
        user.count[tier] = backend.limit[tier] - 1;
        return user;
    }

    private void waitShows(Class<? extends Activity> type, BackendServer.User user, int tier) throws Exception {
        user.waitUntil[tier] = System.currentTimeMillis() + 60_000;
        Activity a = launch(type);
        waitFor(() -> shown(a, R.id.timer) && shown(a, R.id.bonus_card));
        assertTrue(text(a, R.id.timer).startsWith("Wait "));
    }

    @Test
    public void easyTierSpinsClaimsPostsAndReachesLimit() throws Exception {
        BackendServer.User user = nearLimit(SPIN);
        SpainActivity a = launch(SpainActivity.class);
        // The poll's reply refetches the counters; once it has stopped, no stale count can land
        // after the spin's own refetch.
        waitFor(() -> a.spainButton.isEnabled() && text(a, R.id.MainBalance).equals("2500")
                && !a.updateHandler.hasCallbacks(a.pollRunnable));
        assertEquals("4", text(a, R.id.CompleteSpin));
        assertEquals("5", text(a, R.id.MaxSpin));
        advance(Duration.ofSeconds(2));
        assertFalse(a.loadingDialog.isShowing());

        a.spainButton.performClick();
        advance(Duration.ofMillis(9600));
        assertTrue(a.wheelImage.getAnimation().hasEnded());
        int points = a.getResources().getIntArray(R.array.spin_points)[(360 - a.current % 360) % 360 / 45];
        assertEquals(String.valueOf(points), a.spinText.getText().toString());
        advance(Duration.ofSeconds(2));
        Dialog won = latestDialog();
        assertEquals("you win " + points + " point", text(won, R.id.WonIdd));

        won.findViewById(R.id.BonusFirst).performClick();
        advance(Duration.ZERO);
        assertFalse(won.isShowing());
        assertEquals("24", a.spainButton.getText().toString());
        advance(Duration.ofSeconds(24));
        assertEquals("0", a.spainButton.getText().toString());
        assertEquals(4, user.count[SPIN]);
        advance(Duration.ofSeconds(1));
        waitFor(() -> text(a, R.id.CompleteSpin).equals("5")
                && text(a, R.id.MainBalance).equals(String.valueOf(2500 + points)));
        assertEquals(2500 + points, user.amount);
        assertTrue(a.bonusCard.getVisibility() == View.VISIBLE && a.spainButton.getVisibility() == View.GONE);
        advance(Duration.ofSeconds(2));
        assertFalse(a.loadingDialog.isShowing());

        user.waitUntil[SPIN] = System.currentTimeMillis() + 60_000;
        SpainActivity w = launch(SpainActivity.class);
        waitFor(() -> w.timerText.getVisibility() == View.VISIBLE && w.bonusCard.getVisibility() == View.VISIBLE);
        assertTrue(w.timerText.getText().toString().startsWith("Wait "));
        assertEquals(View.GONE, w.taskTab.getVisibility());
        user.waitUntil[SPIN] = 1;
        advance(Duration.ofSeconds(3));
        waitFor(() -> w.timerText.getVisibility() == View.GONE && w.spainButton.isEnabled());
        assertEquals("0", text(w, R.id.CompleteSpin));
        assertEquals(View.GONE, w.bonusCard.getVisibility());
    }

    private void spinToLimit(Class<? extends Activity> type, int tier) throws Exception {
        BackendServer.User user = nearLimit(tier);
        Activity a = launch(type);
        Button spin = a.findViewById(R.id.SpinButtonId);
        waitFor(() -> spin.isEnabled() && !polling(a));
        spin.performClick();
        advance(Duration.ofSeconds(12));
        String points = text(a, R.id.TextIdSpintext);
        assertEquals("you win " + points + " point", text(latestDialog(), R.id.WonIdd));
        latestDialog().findViewById(R.id.BonusFirst).performClick();
        advance(Duration.ofSeconds(25));
        int amount = 2500 + Integer.parseInt(points);
        waitFor(() -> shown(a, R.id.bonus_card) && text(a, R.id.MainBalance).equals(String.valueOf(amount)));
        assertEquals(amount, user.amount);
        assertEquals(backend.limit[tier], user.count[tier]);
        advance(Duration.ofSeconds(2));
        assertFalse(latestDialog().isShowing());
        waitShows(type, user, tier);
    }

    @Test
    public void normalTierLoop() throws Exception {
        spinToLimit(SpainActivity2.class, SPIN2);
    }

    @Test
    public void hardTierLoop() throws Exception {
        spinToLimit(SpainActivity3.class, SPIN3);
    }

    @Test
    public void adClickOnBonusCardCreditsBonusAndStartsWait() throws Exception {
        BackendServer.User user = signIn("1001");
        user.count[SPIN] = backend.limit[SPIN];
        SpainActivity a = launch(SpainActivity.class);
        waitFor(() -> a.bonusCard.getVisibility() == View.VISIBLE && !a.updateHandler.hasCallbacks(a.pollRunnable));
        a.bonusCard.performClick();
        latestDialog().findViewById(R.id.LoadAdButton).performClick();
        StartAppAd.lastListener.adClicked(null);
        Button collect = latestDialog().findViewById(R.id.LoadAdButton);
        assertEquals("Collect Bonus", collect.getText().toString());
        collect.performClick();
        waitFor(() -> user.amount == 2500 + backend.bonusAmount && user.waitUntil[SPIN] > 0
                && a.timerText.getVisibility() == View.VISIBLE);
        assertTrue(a.timerText.getText().toString().startsWith("Wait "));
    }

    @Test
    public void unreadableOrFailedRepliesCloseLoading() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("savedata", Context.MODE_PRIVATE).edit()
                .putString("USERID", "9999").commit();
        SpainActivity unknown = launch(SpainActivity.class);
        waitFor(() -> !unknown.loadingDialog.isShowing());

        signIn("1001");
        backend.stop();
        SpainActivity a = launch(SpainActivity.class);
        waitFor(() -> !a.loadingDialog.isShowing());
        a.textPoint = 0;
        a.hideRunnable.run();
        waitFor(() -> !a.loadingDialog.isShowing());

        SpainActivity2 b = launch(SpainActivity2.class);
        waitFor(() -> !b.loadingDialog.isShowing());
        b.lastSpinPoints = 0;
        b.hideRunnable.run();
        ShadowToast.reset();
        waitFor(() -> !b.loadingDialog.isShowing());
        assertEquals("error", ShadowToast.getTextOfLatestToast());

        SpainActivity3 c = launch(SpainActivity3.class);
        waitFor(() -> !c.loadingDialog.isShowing());
        c.lastSpinPoints = 0;
        c.hideRunnable.run();
        ShadowToast.reset();
        waitFor(() -> !c.loadingDialog.isShowing());
        assertEquals("error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destroyStopsPollingAndCountdown() throws Exception {
        signIn("1001");
        ActivityController<SpainActivity> first = Robolectric.buildActivity(SpainActivity.class).setup();
        SpainActivity a = first.get();
        a.textPoint = 3;
        a.hideRunnable.run();
        assertTrue(a.updateHandler.hasCallbacks(a.pollRunnable) && a.hide.hasCallbacks(a.hideRunnable));
        first.pause().stop().destroy();
        assertFalse(a.updateHandler.hasCallbacks(a.pollRunnable) || a.hide.hasCallbacks(a.hideRunnable));

        ActivityController<SpainActivity2> second = Robolectric.buildActivity(SpainActivity2.class).setup();
        SpainActivity2 b = second.get();
        b.lastSpinPoints = 3;
        b.hideRunnable.run();
        second.pause().stop().destroy();
        assertFalse(b.pollHandler.hasCallbacks(b.pollRunnable) || b.hideHandler.hasCallbacks(b.hideRunnable));

        ActivityController<SpainActivity3> third = Robolectric.buildActivity(SpainActivity3.class).setup();
        SpainActivity3 c = third.get();
        c.lastSpinPoints = 3;
        c.hideRunnable.run();
        third.pause().stop().destroy();
        assertFalse(c.pollHandler.hasCallbacks(c.pollRunnable) || c.hideHandler.hasCallbacks(c.hideRunnable));
    }
}
