/*
 * Tests the outcome parts. Id arrays are parsed into OutcomeEntry lists and the outcomes-v2 flag
 * is read from preferences. MeasureRequest and MeasureSourcesRequest then post to a local HTTP
 * server that echoes method, path and body, with the status chosen by path.
 */
package app.outcome;

import static org.junit.Assert.*;

import android.content.Context;
import app.outcome.channel.ChannelType;
import app.outcome.source.OutcomeEntry;
import app.push.AppClient;
import app.push.PrefsReader;
import app.push.ResponseHandler;
import app.shared.net.rest.RestClient;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OutcomeTest {

    @Test
    public void parsesOutcomesAndReadsV2Flag() {
        // All three constructor arguments are null, so parseOutcomes and hasOutcomesV2 must work
        // without them.
        OutcomeRepository repo = new OutcomeRepository(null, null, null);
        List<OutcomeEntry> list = new ArrayList<>();
        repo.parseOutcomes(list, new JSONArray().put("n1").put("n2"), ChannelType.NOTIFICATION);
        // A null array adds nothing, so the list keeps only the two notification ids, in order.
        repo.parseOutcomes(list, null, ChannelType.IAM);
        assertEquals(2, list.size());
        assertEquals("n1", list.get(0).id);
        assertEquals("n2", list.get(1).id);
        assertEquals(ChannelType.NOTIFICATION, list.get(1).channel);

        Context app = RuntimeEnvironment.getApplication();
        // PrefsReader reads through this static context, so it is set before the first flag read;
        // with nothing written the flag is false.
        PrefsReader.context = app;
        assertFalse(repo.hasOutcomesV2());
        // commit stores the value synchronously, so the very next read sees true.
        app.getSharedPreferences(PrefsReader.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("PREFS_OS_OUTCOMES_V2", true).commit();
        assertTrue(repo.hasOutcomesV2());
    }

    /**
     * Records the status, text and calling thread of one reply. Success is stored as status 200,
     * so both paths are checked the same way.
     */
    static class Reply implements ResponseHandler {
        /**
         * The latch lets the test thread wait for the background RestClient thread.
         */
        final CountDownLatch done = new CountDownLatch(1);
        int status;
        String text;
        Thread thread;

        public void onSuccess(String r) { onFailure(200, r, null); }

        public void onFailure(int s, String r, Throwable t) {
            status = s;
            text = r;
            thread = Thread.currentThread();
            done.countDown();
        }
    }

    @Test
    public void measureRequestsPostJsonAndReportReplies() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] out = (ex.getRequestMethod() + " " + ex.getRequestURI() + " "
                    + new String(ex.getRequestBody().readAllBytes(), "UTF-8")).getBytes("UTF-8");
            // Paths ending in "sources" get 500 and all others 200, so one server covers both the
            // success path and the error-body path.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().endsWith("sources") ? 500 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        // The expected echoes show MeasureRequest posting to outcomes/measure and
        // MeasureSourcesRequest to outcomes/measure_sources under this base.
        System.setProperty(RestClient.BASE_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
        try {
            Reply ok = new Reply();
            new MeasureRequest(new AppClient()).send(new JSONObject().put("id", "m"), ok);
            assertTrue(ok.done.await(10, TimeUnit.SECONDS));
            assertEquals(200, ok.status);
            assertEquals("POST /api/outcomes/measure {\"id\":\"m\"}", ok.text);
            // The reply must come on a thread other than the test's, since RestClient reports from
            // its own thread.
            assertNotSame(Thread.currentThread(), ok.thread);

            Reply failed = new Reply();
            new MeasureSourcesRequest(new AppClient()).send(new JSONObject().put("id", "s"), failed);
            assertTrue(failed.done.await(10, TimeUnit.SECONDS));
            assertEquals(500, failed.status);
            // Even with status 500 the echoed text comes back, because RestClient reads the error
            // stream.
            assertEquals("POST /api/outcomes/measure_sources {\"id\":\"s\"}", failed.text);
        } finally {
            // Cleared in finally so later tests fall back to DEFAULT_BASE even if an assertion
            // fails.
            System.clearProperty(RestClient.BASE_PROPERTY);
            server.stop(0);
        }
    }
}
