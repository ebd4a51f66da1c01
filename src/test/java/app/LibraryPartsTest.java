/*
 * Robolectric tests for three small library pieces. A starter must start the explicit measurement
 * service component. A forwarder must pass all five callback arguments through unchanged. A joiner
 * must join the values under one key from an array of objects and reject entries that are not
 * objects.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import app.measurement.service.*;
import com.startapp.sdk.adsbase.util.StringCodec;
import com.startapp.sdk.json.strings.JsonStringJoiner;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void serviceStarterStartsAppMeasurementService() {
        Application app = RuntimeEnvironment.getApplication();
        // Builds the holder around a MeasurementService on the test Application, runs the starter,
        // then reads the next started service that Robolectric's shadow recorded.
        new ServiceStarter(new ServiceHolder(new MeasurementService(app, new Environment()))).run();
        assertEquals(new ComponentName(app.getPackageName(), "com.google.android.gms.measurement.AppMeasurementService"),
                shadowOf(app).getNextStartedService().getComponent());
    }

    @Test
    public void callbackForwarderPassesAllValues() {
        // Each argument lands in its own slot, so one assertArrayEquals checks all five, and the
        // same Throwable, byte array and map instances must come back.
        Object[] got = new Object[5];
        Throwable t = new Throwable();
        byte[] bytes = {1};
        Map<String, List<String>> map = Map.of("k", List.of("v"));
        new CallbackForwarder((s, n, th, b, m) -> {
            got[0] = s; got[1] = n; got[2] = th; got[3] = b; got[4] = m;
        }).onResult("r", 7, t, bytes, map);
        assertArrayEquals(new Object[]{"r", 7, t, bytes, map}, got);
    }

    @Test
    public void joinerJoinsValuesUnderKeyAndRejectsNonObjects() throws Exception {
        // The key is produced by StringCodec at run time and used both to build the input and,
        // inside the joiner, to read it.
        String key = StringCodec.decode(new int[]{101, -15, 2, 8, -10, 6, -2, -23, 19, 12, -8});
        JSONArray in = new JSONArray().put(new JSONObject().put(key, "a")).put(new JSONObject().put(key, "b"));
        JSONArray out = new JsonStringJoiner().joinValues(in);
        // Two objects collapse into one joined string, kept in input order.
        assertEquals(1, out.length());
        assertEquals("a,b", out.getString(0));
        // in.put("x") appends a plain string to the same array, so the second call meets an entry
        // that isn't an object and must throw.
        assertThrows(JSONException.class, () -> new JsonStringJoiner().joinValues(in.put("x")));
    }
}
