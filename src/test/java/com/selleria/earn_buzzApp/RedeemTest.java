package com.selleria.earn_buzzApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.jalvifen.handlers.RedeemResponseListener;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RedeemTest extends AppTestBase {

    private RedeemActivity open() throws Exception {
        signIn("1001");
        RedeemActivity activity = launch(RedeemActivity.class);
        waitFor(() -> activity.convertAmountText.getText().toString().equals("2.50"));
        assertEquals("2500", activity.amountText.getText().toString());
        return activity;
    }

    private static String message() {
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void refusesMissingMethodAccountAmountAndOutOfRange() throws Exception {
        RedeemActivity activity = open();
        activity.nextButton.performClick();
        assertEquals("Select Payment Method", ShadowToast.getTextOfLatestToast());

        activity.coinbaseRadio.performClick();
        activity.nextButton.performClick();
        assertEquals("Enter Account Address", activity.accountEdit.getError().toString());
        activity.accountEdit.setText("acct-1");
        activity.nextButton.performClick();
        assertEquals("Enter Amount here", activity.pointsEdit.getError().toString());

        activity.pointsEdit.setText("2.5");
        activity.nextButton.performClick();
        assertEquals("Coinbase Minimum payment request is 3.0 $", message());

        activity.paypalRadio.performClick();
        activity.pointsEdit.setText("2.6");
        activity.nextButton.performClick();
        assertEquals("Invalid Amount", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.withdrawals.isEmpty());
    }

    @Test
    public void validRequestIsRecordedAndItsMessageShows() throws Exception {
        RedeemActivity activity = open();
        activity.bkashRadio.performClick();
        activity.accountEdit.setText("acct-1");
        activity.pointsEdit.setText("2.5");
        activity.nextButton.performClick();
        waitFor(() -> !backend.withdrawals.isEmpty() && latestDialog() != null);
        BackendServer.Withdrawal w = backend.withdrawals.get(0);
        assertEquals("Bkash acct-1 2.5 2500", w.method + " " + w.number + " " + w.amount + " " + w.points);
        assertEquals(0, backend.user("1001").amount);
        assertEquals("Withdraw request of 2.5 sent", message());
    }

    @Test
    public void missingOrFractionalUserInfoDoesNotCrash() throws Exception {
        backend.stop();
        RedeemActivity activity = launch(RedeemActivity.class);
        activity.bkashRadio.performClick();
        activity.accountEdit.setText("acct-1");
        activity.pointsEdit.setText("2.5");
        activity.nextButton.performClick();
        assertEquals("Invalid Amount", ShadowToast.getTextOfLatestToast());

        new RedeemResponseListener(activity).onResponse("{\"android_bkash_mini_redeem\":1,"
                + "\"android_topup_mini_redeem\":1,\"android_paypal_mini_redeem\":1,\"android_coinbase_mini_redeem\":1,"
                + "\"android_amount\":\"12.5\",\"android_convert\":\"0.01\"}");
        assertEquals("12.5", activity.amountText.getText().toString());
    }
}
