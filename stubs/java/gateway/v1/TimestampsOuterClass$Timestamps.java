// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 message Timestamps with only the members its builder calls.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

public final class TimestampsOuterClass$Timestamps extends GeneratedMessageLite {
    private static final TimestampsOuterClass$Timestamps DEFAULT_INSTANCE = new TimestampsOuterClass$Timestamps();
    private long sessionTimestamp_;
    private Timestamp timestamp_;

    public static TimestampsOuterClass$Timestamps getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    void setSessionTimestamp(long value) {
        sessionTimestamp_ = value;
    }

    /**
     * Null is stored here; the generated protobuf-lite setter throws NullPointerException on null.
     */
    void setTimestamp(Timestamp value) {
        timestamp_ = value;
    }

    /**
     * Answers for new instances, builders and the default instance; this stand-in has no wire schema, so
     * parsing and serializing are not supported.
     */
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TimestampsOuterClass$Timestamps();
            case NEW_BUILDER:
                return new TimestampsBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException(method.name());
        }
    }
}
