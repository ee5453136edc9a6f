// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 message SessionCounters with only the members its builder calls.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class SessionCountersOuterClass$SessionCounters extends GeneratedMessageLite {
    private static final SessionCountersOuterClass$SessionCounters DEFAULT_INSTANCE = new SessionCountersOuterClass$SessionCounters();
    private int loadRequests_;
    private int loadRequestsAdm_;

    public static SessionCountersOuterClass$SessionCounters getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    int getLoadRequests() {
        return loadRequests_;
    }

    int getLoadRequestsAdm() {
        return loadRequestsAdm_;
    }

    void setLoadRequests(int value) {
        loadRequests_ = value;
    }

    void setLoadRequestsAdm(int value) {
        loadRequestsAdm_ = value;
    }

    /**
     * Answers for new instances, builders and the default instance; this stand-in has no wire schema, so
     * parsing and serializing are not supported.
     */
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionCountersOuterClass$SessionCounters();
            case NEW_BUILDER:
                return new SessionCountersBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                // Parser, message-info and memoized-initialized requests throw here, though
                // generated protobuf-lite messages answer all of them.
                throw new UnsupportedOperationException(method.name());
        }
    }
}
