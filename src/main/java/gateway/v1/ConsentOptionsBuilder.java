/*
 * Protobuf-lite builder with no members of its own beyond passing the default instance to
 * GeneratedMessageLite.Builder.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConsentOptionsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ConsentOptionsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
