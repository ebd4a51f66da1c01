/*
 * Adapts RestClient's ResponseCallback to the push ResponseHandler. It also keeps an AppClient
 * that neither method reads.
 */
package app.push;

import app.shared.net.rest.RestClient;

/**
 * Hands RestClient's result to the handler unchanged, on RestClient's background thread.
 */
public class MeasureCallback implements RestClient.ResponseCallback {
    public AppClient client;
    /**
     * The field is public and mutable, and must be non-null when RestClient reports, or the
     * forwarding call throws.
     */
    public ResponseHandler handler;

    public MeasureCallback(AppClient client, ResponseHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onSuccess(String response) {
        handler.onSuccess(response);
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        handler.onFailure(statusCode, response, throwable);
    }
}
