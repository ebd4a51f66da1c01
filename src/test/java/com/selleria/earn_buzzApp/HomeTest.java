/*
 * Tests HomeActivity against the backend. It checks the points shown from the server and the
 * once-a-day bonus through its two dialogs. It also checks the tiles that open other screens and
 * the contact and feedback actions. Finally, the loading dialog must close when the user is
 * unknown or the server is down.
 */
package com.selleria.earn_buzzApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends AppTestBase {

    private static String text(Dialog d) {
        // Both the win dialog and the already-claimed dialog show their message in R.id.WonIdd.
        return ((TextView) d.findViewById(R.id.WonIdd)).getText().toString();
    }

    @Test
    public void showsServerPointsAndClosesLoading() throws Exception {
        // The assertions expect user 1001 to start with 2500 points on the backend.
        signIn("1001");
        HomeActivity home = launch(HomeActivity.class);
        waitFor(() -> !home.loadingDialog.isShowing());
        assertEquals("2500", ((TextView) home.findViewById(R.id.homepoints)).getText().toString());
        // Each view must have a height and end inside the window; at[1] is its top in window
        // coordinates.
        int windowHeight = home.getWindow().getDecorView().getHeight();
        for (int id : new int[] {R.id.homepoints, R.id.GoReadNewsActivity}) {
            View view = home.findViewById(id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(view.getHeight() > 0 && at[1] + view.getHeight() <= windowHeight);
        }
    }

    @Test
    public void dailyBonusOncePerDay() throws Exception {
        signIn("1001");
        HomeActivity home = launch(HomeActivity.class);
        // bonusPoints above zero means the bonus amount reply has arrived, which the claim posts.
        waitFor(() -> home.bonusPoints > 0 && !home.loadingDialog.isShowing());
        home.findViewById(R.id.GoReadNewsActivity).performClick();
        Dialog bonus = latestDialog();
        assertFalse(home.adLoadingDialog.isShowing());
        assertEquals("you win 50 point", text(bonus));
        bonus.findViewById(R.id.BonusFirst).performClick();
        assertFalse(bonus.isShowing());
        TextView points = home.findViewById(R.id.homepoints);
        waitFor(() -> points.getText().toString().equals("2550"));
        // 2500 + 50 = 2550 must appear on screen and in the backend's record, so the claim reached
        // the server.
        assertEquals(2550, backend.user("1001").amount);
        // The claim leaves todayKey set in the "save" file, and the next click on the same tile
        // shows the already-claimed message.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("save", Context.MODE_PRIVATE)
                .getBoolean(home.todayKey, false));

        home.findViewById(R.id.GoReadNewsActivity).performClick();
        Dialog claimed = latestDialog();
        assertEquals("Today Bonus you claimed.Wait for next day", text(claimed));
        claimed.findViewById(R.id.NotBonusFirst).performClick();
        assertFalse(claimed.isShowing());
    }

    @Test
    public void tilesOpenTheirScreens() {
        // No user is signed in; each click only starts an activity, read back in order from the
        // shadow.
        HomeActivity home = launch(HomeActivity.class);
        int[] tiles = {R.id.GoScratchActivity, R.id.GoRewardActivity, R.id.GoSpinActivity};
        Class<?>[] screens = {ScratchActivity.class, RedeemActivity.class, SpinMainActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(home).getComponent().getClassName());
        }

        home.findViewById(R.id.ContactAdmin).performClick();
        Dialog contact = latestDialog();
        assertTrue(contact.isShowing());
        // The contact dialog closes through a view with the same BonusFirst id.
        contact.findViewById(R.id.BonusFirst).performClick();
        assertFalse(contact.isShowing());

        home.findViewById(R.id.SendFeedback).performClick();
        // Feedback is offered through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(home).getAction());
    }

    @Test
    public void unreadableOrFailedPointsReplyClosesLoading() throws Exception {
        // 9999 is an id the backend has no user for, yet the loading dialog must still close.
        RuntimeEnvironment.getApplication().getSharedPreferences("savedata", Context.MODE_PRIVATE).edit()
                .putString("USERID", "9999").commit();
        HomeActivity unknown = launch(HomeActivity.class);
        waitFor(() -> !unknown.loadingDialog.isShowing());

        // With the backend stopped the request fails, and the error path must also close loading.
        backend.stop();
        HomeActivity offline = launch(HomeActivity.class);
        waitFor(() -> !offline.loadingDialog.isShowing());
    }
}
