/*
 * Lists the two outcome channels; toString returns each one's lowercase value, "iam" or
 * "notification", not the constant name.
 */
package app.outcome.channel;

public enum ChannelType {
    IAM("iam"),
    NOTIFICATION("notification");

    public final String value;

    ChannelType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
