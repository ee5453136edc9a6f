// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 message InitializationRequest with only the members its builder calls.
package gateway.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class InitializationRequestOuterClass$InitializationRequest extends GeneratedMessageLite {
    private static final InitializationRequestOuterClass$InitializationRequest DEFAULT_INSTANCE = new InitializationRequestOuterClass$InitializationRequest();
    private String analyticsUserId_ = "";
    private ByteString auid_ = ByteString.EMPTY;
    private ByteString cache_ = ByteString.EMPTY;
    private ClientInfoOuterClass$ClientInfo clientInfo_;
    private InitializationRequestOuterClass$InitializationDeviceInfo deviceInfo_;
    private String idfi_ = "";
    private boolean isFirstInit_;
    private String legacyFlowUserConsent_ = "";
    private ByteString privacy_ = ByteString.EMPTY;
    private ByteString sessionId_ = ByteString.EMPTY;

    public static InitializationRequestOuterClass$InitializationRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * These setters store null; generated string, bytes and message setters throw
     * NullPointerException on null.
     */
    void setAnalyticsUserId(String value) {
        analyticsUserId_ = value;
    }

    void setAuid(ByteString value) {
        auid_ = value;
    }

    void setCache(ByteString value) {
        cache_ = value;
    }

    void setClientInfo(ClientInfoOuterClass$ClientInfo value) {
        clientInfo_ = value;
    }

    void setDeviceInfo(InitializationRequestOuterClass$InitializationDeviceInfo value) {
        deviceInfo_ = value;
    }

    void setIdfi(String value) {
        idfi_ = value;
    }

    void setIsFirstInit(boolean value) {
        isFirstInit_ = value;
    }

    void setLegacyFlowUserConsent(String value) {
        legacyFlowUserConsent_ = value;
    }

    void setPrivacy(ByteString value) {
        privacy_ = value;
    }

    void setSessionId(ByteString value) {
        sessionId_ = value;
    }

    /**
     * Answers for new instances, builders and the default instance; this stand-in has no wire schema, so
     * parsing and serializing are not supported.
     */
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InitializationRequestOuterClass$InitializationRequest();
            case NEW_BUILDER:
                return new InitializationRequestBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException(method.name());
        }
    }
}
