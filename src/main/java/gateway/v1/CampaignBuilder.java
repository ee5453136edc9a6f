/*
 * Builds a campaign message by forwarding each setter to CampaignStateOuterClass$Campaign after
 * copyOnWrite. The payload and the impression opportunity id are ByteString values, and the
 * placement id is a String.
 */
package gateway.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class CampaignBuilder extends GeneratedMessageLite.Builder implements CampaignOrBuilder {
    public CampaignBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setData(ByteString value) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setData(value);
    }

    public final void setDataVersion(int value) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setDataVersion(value);
    }

    public final void setImpressionOpportunityId(ByteString value) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setImpressionOpportunityId(value);
    }

    /**
     * Load and show times are separate Timestamps messages, and setting one replaces the whole
     * message stored before.
     */
    public final void setLoadTimestamp(TimestampsOuterClass$Timestamps value) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setLoadTimestamp(value);
    }

    public final void setPlacementId(String value) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setPlacementId(value);
    }

    public final void setShowTimestamp(TimestampsOuterClass$Timestamps value) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setShowTimestamp(value);
    }
}
