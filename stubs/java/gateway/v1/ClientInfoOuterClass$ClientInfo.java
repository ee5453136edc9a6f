// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 message ClientInfo with only the members its builder calls.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class ClientInfoOuterClass$ClientInfo extends GeneratedMessageLite {
    private static final ClientInfoOuterClass$ClientInfo DEFAULT_INSTANCE = new ClientInfoOuterClass$ClientInfo();
    private MediationProvider mediationProvider_;
    private String customMediationName_ = "";
    private String gameId_ = "";
    private String mediationVersion_ = "";
    private ClientPlatform platform_;
    private int sdkVersion_;
    private String sdkVersionName_ = "";
    private boolean test_;

    public static ClientInfoOuterClass$ClientInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns null until set, unlike the generated enum getter, which never does.
     */
    MediationProvider getMediationProvider() {
        return mediationProvider_;
    }

    void setCustomMediationName(String value) {
        customMediationName_ = value;
    }

    void setGameId(String value) {
        gameId_ = value;
    }

    /**
     * Null is stored here; the generated setter throws on it.
     */
    void setMediationProvider(MediationProvider value) {
        mediationProvider_ = value;
    }

    void setMediationVersion(String value) {
        mediationVersion_ = value;
    }

    void setPlatform(ClientPlatform value) {
        platform_ = value;
    }

    void setSdkVersion(int value) {
        sdkVersion_ = value;
    }

    void setSdkVersionName(String value) {
        sdkVersionName_ = value;
    }

    void setTest(boolean value) {
        test_ = value;
    }

    /**
     * Answers for new instances, builders and the default instance; this stand-in has no wire schema, so
     * parsing and serializing are not supported.
     */
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ClientInfoOuterClass$ClientInfo();
            case NEW_BUILDER:
                return new ClientInfoBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException(method.name());
        }
    }
}
