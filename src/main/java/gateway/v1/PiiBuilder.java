/*
 * Builds a message that carries two advertising identifiers as ByteString values, each written
 * after copyOnWrite.
 */
package gateway.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PiiBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PiiBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Takes bytes rather than a String, so the caller must encode any text id first.
     */
    public final void setAdvertisingId(ByteString value) {
        copyOnWrite();
        ((PiiOuterClass$Pii) this.instance).setAdvertisingId(value);
    }

    public final void setOpenAdvertisingTrackingId(ByteString value) {
        copyOnWrite();
        ((PiiOuterClass$Pii) this.instance).setOpenAdvertisingTrackingId(value);
    }
}
