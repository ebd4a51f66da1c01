/*
 * Receives a request's outcome: the body on success, or the status, body and cause on failure.
 */
package app.push;

public interface ResponseHandler {
    void onSuccess(String response);

    /**
     * statusCode is 0 and throwable set when no reply came; otherwise throwable is null.
     */
    void onFailure(int statusCode, String response, Throwable throwable);
}
