/*
 * Collects the loaded campaigns and the shown campaigns into one campaign-state message. Each add
 * method appends one campaign to the matching repeated field after copyOnWrite. The get methods
 * read the current lists without triggering a copy.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Collections;
import java.util.List;

public final class CampaignStateBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CampaignStateBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void addLoadedCampaigns(CampaignStateOuterClass$Campaign value) {
        copyOnWrite();
        ((CampaignStateOuterClass$CampaignState) this.instance).addLoadedCampaigns(value);
    }

    public final void addShownCampaigns(CampaignStateOuterClass$Campaign value) {
        copyOnWrite();
        ((CampaignStateOuterClass$CampaignState) this.instance).addShownCampaigns(value);
    }

    /**
     * Returns a read-only view, and modifying it throws UnsupportedOperationException. New entries
     * must therefore go through addLoadedCampaigns.
     */
    public final List getLoadedCampaigns() {
        return Collections.unmodifiableList(((CampaignStateOuterClass$CampaignState) this.instance).getLoadedCampaignsList());
    }

    public final List getShownCampaigns() {
        return Collections.unmodifiableList(((CampaignStateOuterClass$CampaignState) this.instance).getShownCampaignsList());
    }
}
