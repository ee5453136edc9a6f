/*
 * Builds a developer consent message that holds a repeated list of consent options. addAllOptions
 * writes after copyOnWrite, and getOptions exposes the current list read-only.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Collections;
import java.util.List;

public final class DeveloperConsentBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DeveloperConsentBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Appends every element of the Iterable rather than replacing the list, so passing the same
     * options twice stores them twice.
     */
    public final void addAllOptions(Iterable values) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsent) this.instance).addAllOptions(values);
    }

    public final List getOptions() {
        return Collections.unmodifiableList(((DeveloperConsentOuterClass$DeveloperConsent) this.instance).getOptionsList());
    }
}
