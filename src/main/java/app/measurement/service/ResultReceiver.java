/*
 * A one-method receiver whose deliver takes a string, a status, a throwable, body bytes and
 * headers.
 */
package app.measurement.service;

import java.util.List;
import java.util.Map;

public interface ResultReceiver {
    void deliver(String string, int status, Throwable throwable, byte[] body, Map<String, List<String>> headers);
}
