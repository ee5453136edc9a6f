// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 message DeveloperConsent with only the members its builder calls.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class DeveloperConsentOuterClass$DeveloperConsent extends GeneratedMessageLite {
    private static final DeveloperConsentOuterClass$DeveloperConsent DEFAULT_INSTANCE = new DeveloperConsentOuterClass$DeveloperConsent();
    private java.util.List options_ = new java.util.ArrayList();

    public static DeveloperConsentOuterClass$DeveloperConsent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Null elements are added; protobuf-lite addAll throws NullPointerException on them.
     */
    void addAllOptions(Iterable values) {
        for (Object value : values) {
            options_.add(value);
        }
    }

    java.util.List getOptionsList() {
        return options_;
    }

    /**
     * Answers for new instances, builders and the default instance; this stand-in has no wire schema, so
     * parsing and serializing are not supported.
     */
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeveloperConsentOuterClass$DeveloperConsent();
            case NEW_BUILDER:
                return new DeveloperConsentBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException(method.name());
        }
    }
}
