/*
 * Builds an error message. Its only helper writes, after copyOnWrite, a fixed text saying the
 * gateway response could not be parsed.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ErrorBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ErrorBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setDefaultErrorText() {
        copyOnWrite();
        ((ErrorOuterClass$Error) this.instance).setErrorText("ERROR: Could not parse response from gateway service");
    }
}
