// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 message DiagnosticEvent with only the members its builder calls.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class DiagnosticEventRequestOuterClass$DiagnosticEvent extends GeneratedMessageLite {
    private static final DiagnosticEventRequestOuterClass$DiagnosticEvent DEFAULT_INSTANCE = new DiagnosticEventRequestOuterClass$DiagnosticEvent();
    private java.util.Map intTags_ = new java.util.LinkedHashMap();
    private java.util.Map stringTags_ = new java.util.LinkedHashMap();
    private String customEventType_ = "";
    private DiagnosticEventType eventType_;
    private double timeValue_;
    private TimestampsOuterClass$Timestamps timestamps_;

    public static DiagnosticEventRequestOuterClass$DiagnosticEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Unlike the generated getters, this returns the live, modifiable map, which also accepts null
     * keys and values.
     */
    java.util.Map getIntTagsMap() {
        return intTags_;
    }

    java.util.Map getStringTagsMap() {
        return stringTags_;
    }

    java.util.Map getMutableIntTagsMap() {
        return intTags_;
    }

    java.util.Map getMutableStringTagsMap() {
        return stringTags_;
    }

    void setCustomEventType(String value) {
        customEventType_ = value;
    }

    void setEventType(DiagnosticEventType value) {
        eventType_ = value;
    }

    void setTimeValue(double value) {
        timeValue_ = value;
    }

    void setTimestamps(TimestampsOuterClass$Timestamps value) {
        timestamps_ = value;
    }

    /**
     * Answers for new instances, builders and the default instance; this stand-in has no wire schema, so
     * parsing and serializing are not supported.
     */
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DiagnosticEventRequestOuterClass$DiagnosticEvent();
            case NEW_BUILDER:
                return new DiagnosticEventRequestBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException(method.name());
        }
    }
}
