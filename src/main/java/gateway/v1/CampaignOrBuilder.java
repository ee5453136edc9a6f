/*
 * Marker interface that adds no methods to MessageLiteOrBuilder; CampaignBuilder implements it.
 */
package gateway.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CampaignOrBuilder extends MessageLiteOrBuilder {
}
