// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 message CampaignState with only the members its builder calls.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class CampaignStateOuterClass$CampaignState extends GeneratedMessageLite {
    private static final CampaignStateOuterClass$CampaignState DEFAULT_INSTANCE = new CampaignStateOuterClass$CampaignState();
    private java.util.List loadedCampaigns_ = new java.util.ArrayList();
    private java.util.List shownCampaigns_ = new java.util.ArrayList();

    public static CampaignStateOuterClass$CampaignState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Null is added as is; the generated add method throws NullPointerException for null.
     */
    void addLoadedCampaigns(CampaignStateOuterClass$Campaign value) {
        loadedCampaigns_.add(value);
    }

    void addShownCampaigns(CampaignStateOuterClass$Campaign value) {
        shownCampaigns_.add(value);
    }

    java.util.List getLoadedCampaignsList() {
        return loadedCampaigns_;
    }

    java.util.List getShownCampaignsList() {
        return shownCampaigns_;
    }

    /**
     * Answers for new instances, builders and the default instance; this stand-in has no wire schema, so
     * parsing and serializing are not supported.
     */
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CampaignStateOuterClass$CampaignState();
            case NEW_BUILDER:
                return new CampaignStateBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException(method.name());
        }
    }
}
