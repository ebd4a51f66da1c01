/*
 * Keeps the preferences, logger and prefs-store handles passed at construction. It turns JSON
 * arrays of notification ids into OutcomeEntry objects tagged with a channel type, and reads
 * whether the outcomes-v2 flag is set.
 */
package app.outcome;

import app.push.Logger;
import app.push.Preferences;
import app.push.PrefsReader;
import app.push.PrefsStore;

import app.outcome.channel.ChannelType;
import app.outcome.source.OutcomeEntry;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class OutcomeRepository {

    public Preferences store;
    public Logger logger;
    public PrefsStore prefs;

    public OutcomeRepository(Preferences store, Logger logger, PrefsStore prefs) {
        this.store = store;
        this.logger = logger;
        this.prefs = prefs;
    }

    /**
     * Appends one entry per array element to the caller's list, in array order. A null array
     * leaves the list unchanged. An element that getString rejects with a JSONException is skipped
     * after its stack trace prints, and the loop goes on.
     */
    public final void parseOutcomes(List<OutcomeEntry> outcomes, JSONArray notificationIds, ChannelType channelType){
        if(notificationIds == null) {
            return;
        }

        for(int i = 0; i < notificationIds.length(); i++) {
            try {
                String id = notificationIds.getString(i);
                outcomes.add(new OutcomeEntry(id, channelType));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean hasOutcomesV2() {
        // Reads the flag from the preferences file named by PrefsReader.PREFS_NAME; a key never
        // written yields false.
        return PrefsReader.getBool(PrefsReader.PREFS_NAME, "PREFS_OS_OUTCOMES_V2", false);
    }


}
