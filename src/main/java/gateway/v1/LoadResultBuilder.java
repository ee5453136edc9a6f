/*
 * Protobuf-lite builder that adds nothing to the base builder; it only hands the default instance
 * to GeneratedMessageLite.Builder.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LoadResultBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LoadResultBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
