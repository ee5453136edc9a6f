// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 message Pii with only the members its builder calls.
package gateway.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class PiiOuterClass$Pii extends GeneratedMessageLite {
    private static final PiiOuterClass$Pii DEFAULT_INSTANCE = new PiiOuterClass$Pii();
    private ByteString advertisingId_ = ByteString.EMPTY;
    private ByteString openAdvertisingTrackingId_ = ByteString.EMPTY;

    public static PiiOuterClass$Pii getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * These setters store null; generated bytes setters throw NullPointerException on null.
     */
    void setAdvertisingId(ByteString value) {
        advertisingId_ = value;
    }

    void setOpenAdvertisingTrackingId(ByteString value) {
        openAdvertisingTrackingId_ = value;
    }

    /**
     * Answers for new instances, builders and the default instance; this stand-in has no wire schema, so
     * parsing and serializing are not supported.
     */
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PiiOuterClass$Pii();
            case NEW_BUILDER:
                return new PiiBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException(method.name());
        }
    }
}
