package com.selleria.earn_buzzApp;

import static backend.BackendServer.SPIN;
import static backend.BackendServer.SPIN2;
import static org.junit.Assert.assertEquals;

import android.view.View;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SpinMenuTest extends AppTestBase {

    private SpinMainActivity menu() throws InterruptedException {
        SpinMainActivity menu = launch(SpinMainActivity.class);
        waitFor(() -> !menu.progressDialog.isShowing());
        return menu;
    }

    private static String click(SpinMainActivity menu, View card) {
        ShadowToast.reset();
        card.performClick();
        android.content.Intent next = nextStarted(menu);
        return next != null ? next.getComponent().getClassName() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void tiersOpenInOrderOfCompletion() throws Exception {
        BackendServer.User user = signIn("1001");
        SpinMainActivity menu = menu();
        assertEquals("Complete the easy spin first", click(menu, menu.secondCard));
        user.count[SPIN2] = backend.limit[SPIN2];
        menu = menu();
        assertEquals("Complete the easy spin first", click(menu, menu.thirdCard));
        assertEquals(SpainActivity.class.getName(), click(menu, menu.firstCard));

        user.count[SPIN2] = 0;
        user.count[SPIN] = backend.limit[SPIN];
        menu = menu();
        assertEquals("Complete the Normal spin first", click(menu, menu.thirdCard));
        assertEquals(SpainActivity2.class.getName(), click(menu, menu.secondCard));

        user.count[SPIN2] = backend.limit[SPIN2];
        menu = menu();
        assertEquals(SpainActivity3.class.getName(), click(menu, menu.thirdCard));
    }

    @Test
    public void failedLimitsReplyClosesLoading() throws Exception {
        signIn("1001");
        backend.stop();
        menu();
    }
}
