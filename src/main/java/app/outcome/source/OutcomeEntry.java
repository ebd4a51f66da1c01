/*
 * Pairs an outcome id with the ChannelType it came from; both fields are mutable.
 */
package app.outcome.source;

import app.outcome.channel.ChannelType;

public class OutcomeEntry {
    public String id;
    public ChannelType channel;

    public OutcomeEntry(String id, ChannelType channel) {
        this.id = id;
        this.channel = channel;
    }
}
