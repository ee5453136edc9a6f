// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 message Campaign with only the members its builder calls.
package gateway.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class CampaignStateOuterClass$Campaign extends GeneratedMessageLite {
    private static final CampaignStateOuterClass$Campaign DEFAULT_INSTANCE = new CampaignStateOuterClass$Campaign();
    private ByteString data_ = ByteString.EMPTY;
    private int dataVersion_;
    private ByteString impressionOpportunityId_ = ByteString.EMPTY;
    private TimestampsOuterClass$Timestamps loadTimestamp_;
    private String placementId_ = "";
    private TimestampsOuterClass$Timestamps showTimestamp_;

    public static CampaignStateOuterClass$Campaign getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * These setters store null; generated protobuf-lite setters for string, bytes and message
     * fields throw NullPointerException.
     */
    void setData(ByteString value) {
        data_ = value;
    }

    void setDataVersion(int value) {
        dataVersion_ = value;
    }

    void setImpressionOpportunityId(ByteString value) {
        impressionOpportunityId_ = value;
    }

    void setLoadTimestamp(TimestampsOuterClass$Timestamps value) {
        loadTimestamp_ = value;
    }

    void setPlacementId(String value) {
        placementId_ = value;
    }

    void setShowTimestamp(TimestampsOuterClass$Timestamps value) {
        showTimestamp_ = value;
    }

    /**
     * Answers for new instances, builders and the default instance; this stand-in has no wire schema, so
     * parsing and serializing are not supported.
     */
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CampaignStateOuterClass$Campaign();
            case NEW_BUILDER:
                return new CampaignBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException(method.name());
        }
    }
}
