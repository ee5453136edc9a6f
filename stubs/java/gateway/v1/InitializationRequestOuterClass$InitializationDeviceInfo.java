// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 message InitializationDeviceInfo with only the members its builder calls.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class InitializationRequestOuterClass$InitializationDeviceInfo extends GeneratedMessageLite {
    private static final InitializationRequestOuterClass$InitializationDeviceInfo DEFAULT_INSTANCE = new InitializationRequestOuterClass$InitializationDeviceInfo();
    private String bundleId_ = "";
    private String deviceMake_ = "";
    private String deviceModel_ = "";
    private String osVersion_ = "";

    public static InitializationRequestOuterClass$InitializationDeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * These setters store null; generated string setters throw NullPointerException on null.
     */
    void setBundleId(String value) {
        bundleId_ = value;
    }

    void setDeviceMake(String value) {
        deviceMake_ = value;
    }

    void setDeviceModel(String value) {
        deviceModel_ = value;
    }

    void setOsVersion(String value) {
        osVersion_ = value;
    }

    /**
     * Answers for new instances, builders and the default instance; this stand-in has no wire schema, so
     * parsing and serializing are not supported.
     */
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InitializationRequestOuterClass$InitializationDeviceInfo();
            case NEW_BUILDER:
                return new InitializationDeviceInfoBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException(method.name());
        }
    }
}
