/*
 * Holds two JSON arrays of ids, one for notifications and one for in-app messages. The constructor
 * creates both empty rather than null, and toString prints both.
 */
package app.outcome.source;

import org.json.JSONArray;

public class OutcomeSourceBody {
    public JSONArray notificationIds;
    public JSONArray inAppMessagesIds;

    public OutcomeSourceBody() {
        this.notificationIds = new JSONArray();
        this.inAppMessagesIds = new JSONArray();
    }

    @Override
    public String toString() {
        return "OSOutcomeSourceBody{" +
                "notificationIds=" + notificationIds +
                ", inAppMessagesIds=" + inAppMessagesIds +
                '}';
    }
}
