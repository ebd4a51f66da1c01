/*
 * Posts JSON over HTTP. Each call to post makes a new thread and HttpURLConnection, writes the
 * body, reads the reply through read, and reports to the callback on that same thread. Nothing is
 * shared between calls except the system property that gives the base URL.
 */
package app.shared.net.rest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class RestClient {
    /**
     * The base URL is read on each call from the system property "app.rest.base" (ending in "/");
     * the path is appended to it.
     */
    public static final String BASE_PROPERTY = "app.rest.base";
    /**
     * Used when the property is unset; OutcomeTest points the property at its local server and
     * clears it afterwards.
     */
    public static final String DEFAULT_BASE = "https://localhost/api/v1/";

    public interface ResponseCallback {
        void onSuccess(String response);

        void onFailure(int statusCode, String response, Throwable throwable);
    }

    /**
     * POSTs body as JSON on a new thread and reports there: a 2xx status to onSuccess, any other
     * status to onFailure with the error body, and an IOException to onFailure with status 0.
     */
    public static void post(final String path, final JSONObject body, final ResponseCallback callback) {
        // The thread is named "RestClient", so callbacks never run on the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status;
                String response;
                try {
                    URL url = new URL(System.getProperty(BASE_PROPERTY, DEFAULT_BASE) + path);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    // Needed before getOutputStream, which refuses to open without it.
                    connection.setDoOutput(true);
                    OutputStream out = connection.getOutputStream();
                    // Encoded as UTF-8 to match the charset declared in the header.
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    // Sends the request if it hasn't gone yet and blocks until the status line
                    // arrives.
                    status = connection.getResponseCode();
                    boolean ok = status >= 200 && status < 300;
                    // getInputStream throws for 4xx and 5xx, so those replies are read from the
                    // error stream instead, which may be null and then yields a null response.
                    response = read(ok ? connection.getInputStream() : connection.getErrorStream());
                    connection.disconnect();
                } catch (IOException e) {
                    // Any I/O failure, including a malformed URL, since MalformedURLException is
                    // an IOException, reports status 0 with a null body. It returns before the
                    // status check, so only one callback fires.
                    callback.onFailure(0, null, e);
                    return;
                }
                // The callbacks run outside the try, after disconnect, so each post reports
                // exactly once.
                if (status >= 200 && status < 300) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure(status, response, null);
                }
            }
        }, "RestClient").start();
    }

    /**
     * Collects the whole stream in memory in 4096-byte chunks and decodes it as UTF-8 only at the
     * end, so a multi-byte character split across two chunks still decodes correctly.
     */
    private static String read(InputStream in) throws IOException {
        // getErrorStream returns null when the reply has no body.
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
