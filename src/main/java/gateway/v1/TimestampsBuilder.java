/*
 * Builds a timestamps message holding a session timestamp as a plain long and a protobuf
 * Timestamp; each setter calls copyOnWrite first.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

public final class TimestampsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TimestampsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Takes a raw long with no unit conversion here, whereas setTimestamp takes a Timestamp
     * message.
     */
    public final void setSessionTimestamp(long value) {
        copyOnWrite();
        ((TimestampsOuterClass$Timestamps) this.instance).setSessionTimestamp(value);
    }

    public final void setTimestamp(Timestamp value) {
        copyOnWrite();
        ((TimestampsOuterClass$Timestamps) this.instance).setTimestamp(value);
    }
}
