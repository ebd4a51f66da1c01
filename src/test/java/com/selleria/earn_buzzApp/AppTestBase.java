/*
 * A shared base for the app's Robolectric tests. Each test gets a fresh BackendServer from @Before
 * that @After stops. The helpers sign a user in through preferences, launch activities, drive the
 * main looper while network replies arrive, and read dialogs and started intents from
 * Robolectric's shadows.
 */
package com.selleria.earn_buzzApp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the backend replacement with the https redirect for each test, and waits for replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.startWithRedirect();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Saves the user as a signed-in one, as the login screen does. */
    protected BackendServer.User signIn(String id) {
        // The user comes from the backend, so the saved id, name and email match what the server
        // holds.
        BackendServer.User user = backend.user(id);
        // commit stores the values synchronously, so an activity launched next reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("savedata", Context.MODE_PRIVATE).edit()
                .putString("USERID", user.id).putString("NAME", user.name).putString("EMAIL", user.email).commit();
        return user;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        // setup runs create, start, resume and visible, so any requests onCreate sends are already
        // queued when this returns.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Runs the main looper until the condition holds, while Volley's replies come back. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 1000 rounds of 10 ms, about ten seconds. The sleep gives Volley's
        // worker threads time, and idle runs whatever they posted back to the main looper.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so one that turns true on the last
        // idle still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** Lets the app's timers and delayed runnables run for the given time. */
    protected static void advance(Duration duration) {
        // Moves the main looper's clock forward, running CountDownTimer ticks and postDelayed
        // runnables that fall due within the duration.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    protected static Dialog latestDialog() {
        // The most recently created dialog, so call it right after the click that opens one.
        return ShadowDialog.getLatestDialog();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
