// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 message DeveloperConsentOption with only the members its builder calls.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class DeveloperConsentOuterClass$DeveloperConsentOption extends GeneratedMessageLite {
    private static final DeveloperConsentOuterClass$DeveloperConsentOption DEFAULT_INSTANCE = new DeveloperConsentOuterClass$DeveloperConsentOption();
    private ConsentType type_;
    private String customType_ = "";
    private ConsentValue value_;

    public static DeveloperConsentOuterClass$DeveloperConsentOption getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Null until set; the generated enum getter never returns null.
     */
    ConsentType getType() {
        return type_;
    }

    void setCustomType(String value) {
        customType_ = value;
    }

    void setType(ConsentType value) {
        type_ = value;
    }

    void setValue(ConsentValue value) {
        value_ = value;
    }

    /**
     * Answers for new instances, builders and the default instance; this stand-in has no wire schema, so
     * parsing and serializing are not supported.
     */
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeveloperConsentOuterClass$DeveloperConsentOption();
            case NEW_BUILDER:
                return new DeveloperConsentOptionBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException(method.name());
        }
    }
}
