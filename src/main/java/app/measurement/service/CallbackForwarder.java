/*
 * Adapts a ResultReceiver to the ResultCallback interface by passing each result on unchanged.
 */
package app.measurement.service;

import java.util.List;
import java.util.Map;

public final class CallbackForwarder implements ResultCallback {
    public final ResultReceiver target;

    public CallbackForwarder(ResultReceiver resultReceiver) {
        this.target = resultReceiver;
    }

    @Override
    public final void onResult(String string, int status, Throwable throwable, byte[] body, Map<String, List<String>> headers) {
        // Arguments keep their order and values; nothing is filtered or transformed here.
        this.target.deliver(string, status, throwable, body, headers);
    }
}
