/*
 * Marker interface that adds no methods to MessageLiteOrBuilder; DeveloperConsentOptionBuilder
 * implements it.
 */
package gateway.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DeveloperConsentOptionOrBuilder extends MessageLiteOrBuilder {
}
