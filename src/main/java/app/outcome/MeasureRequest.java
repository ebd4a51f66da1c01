/*
 * Posts the given JSON body to the "outcomes/measure" endpoint through RestClient, and a
 * MeasureCallback built from the client and the caller's handler receives the result.
 */
package app.outcome;

import app.push.MeasureCallback;
import app.push.AppClient;
import app.push.ClientContext;
import app.push.ResponseHandler;
import app.shared.net.rest.RestClient;

import org.json.JSONObject;

public class MeasureRequest extends OutcomeRequest {
    public MeasureRequest(ClientContext clientInfo) {
        super(clientInfo);
    }

    @Override
    public void send(JSONObject requestBody, ResponseHandler handler) {
        // apiClient comes from OutcomeRequest; the cast throws ClassCastException unless it holds
        // an AppClient.
        AppClient client = (AppClient) apiClient;
        RestClient.post("outcomes/measure", requestBody, new MeasureCallback(client, handler));
    }
}
