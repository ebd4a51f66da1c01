// The start: launches the app's MainActivity in Robolectric with the backend replacement
// (BackendServer) running and every https URL pointed at it, lets the splash finish, opens the
// screen the splash starts, and prints that screen and the texts it shows. Nothing more.
// Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
// (-Dstart.user=1 first saves the data file's first active user, so the splash goes to Home.)
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selleria.earn_buzzApp.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.startWithRedirect();
        try {
            if (System.getProperty("start.user") != null) {
                for (BackendServer.User u : backend.users()) {
                    if ("active".equals(u.status)) {
                        RuntimeEnvironment.getApplication().getSharedPreferences("savedata", Context.MODE_PRIVATE).edit()
                                .putString("USERID", u.id).putString("NAME", u.name).putString("EMAIL", u.email).commit();
                        break;
                    }
                }
            }
            Activity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity screen = splash;
            if (next != null) {
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                // let Volley's replies from the backend come back to the main thread
                for (int i = 0; i < 300; i++) {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
        } finally {
            backend.stop();
        }
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
