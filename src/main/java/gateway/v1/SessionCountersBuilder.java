/*
 * Reads and writes two int load-request counters on a session counters message. Getters read the
 * current instance without copying, and setters call copyOnWrite first.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionCountersBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SessionCountersBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final int getLoadRequests() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getLoadRequests();
    }

    public final int getLoadRequestsAdm() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getLoadRequestsAdm();
    }

    /**
     * No increment method exists, so a count is raised by a get followed by a set, for example
     * reading 3 with getLoadRequests and writing 4.
     */
    public final void setLoadRequests(int value) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setLoadRequests(value);
    }

    public final void setLoadRequestsAdm(int value) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setLoadRequestsAdm(value);
    }
}
