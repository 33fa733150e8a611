/* Stand-in for JPush Android SDK 3.x (cn.jpush.android.api.JPushMessage), not served on Maven Central: only the documented getters of a tag/alias operation result. */
package cn.jpush.android.api;

import java.util.Set;

/** The result of one alias or tag operation, handed to JPushMessageReceiver. */
public class JPushMessage {

    private String alias;
    private Set<String> tags;
    private int sequence;
    private int errorCode;

    JPushMessage() {
    }

    public String getAlias() {
        return alias;
    }

    void setAlias(String alias) {
        this.alias = alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    void setTags(Set<String> tags) {
        this.tags = tags;
    }

    public int getSequence() {
        return sequence;
    }

    void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /** 0 when the operation succeeded. */
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', tags=" + tags + ", sequence=" + sequence
                + ", errorCode=" + errorCode + "}";
    }
}
