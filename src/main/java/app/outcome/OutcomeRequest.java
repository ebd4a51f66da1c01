/*
 * The base for requests that send a JSON body using an API client and report the reply to a
 * ResponseHandler; each subclass supplies send.
 */
package app.outcome;

import app.push.ClientContext;
import app.push.ResponseHandler;

import org.json.JSONObject;

public abstract class OutcomeRequest {
    public ClientContext apiClient;

    public OutcomeRequest(ClientContext apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Sends requestBody; the reply reaches handler.
     */
    public abstract void send(JSONObject requestBody, ResponseHandler handler);
}
