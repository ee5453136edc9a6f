// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 message DynamicDeviceInfo with only the members its builder calls.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class DynamicDeviceInfoOuterClass$DynamicDeviceInfo extends GeneratedMessageLite {
    private static final DynamicDeviceInfoOuterClass$DynamicDeviceInfo DEFAULT_INSTANCE = new DynamicDeviceInfoOuterClass$DynamicDeviceInfo();

    public static DynamicDeviceInfoOuterClass$DynamicDeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Answers for new instances, builders and the default instance; this stand-in has no wire schema, so
     * parsing and serializing are not supported.
     */
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DynamicDeviceInfoOuterClass$DynamicDeviceInfo();
            // Unlike the real message, a NEW_BUILDER request throws here.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException(method.name());
        }
    }
}
