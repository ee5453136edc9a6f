// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 message Error with only the members its builder calls.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class ErrorOuterClass$Error extends GeneratedMessageLite {
    private static final ErrorOuterClass$Error DEFAULT_INSTANCE = new ErrorOuterClass$Error();
    private String errorText_ = "";

    public static ErrorOuterClass$Error getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stores null; the generated setter throws NullPointerException on null.
     */
    void setErrorText(String value) {
        errorText_ = value;
    }

    /**
     * Answers for new instances, builders and the default instance; this stand-in has no wire schema, so
     * parsing and serializing are not supported.
     */
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ErrorOuterClass$Error();
            case NEW_BUILDER:
                return new ErrorBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException(method.name());
        }
    }
}
