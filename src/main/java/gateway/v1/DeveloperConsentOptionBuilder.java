/*
 * Builds one developer consent option from an enum type, a free-form custom type name and a
 * consent value. Setters call copyOnWrite and then forward to
 * DeveloperConsentOuterClass$DeveloperConsentOption. getType reads the current type without
 * triggering a copy.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class DeveloperConsentOptionBuilder extends GeneratedMessageLite.Builder implements DeveloperConsentOptionOrBuilder {
    public DeveloperConsentOptionBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final ConsentType getType() {
        return ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).getType();
    }

    /**
     * The custom name is a separate field from the enum type, so setting one leaves the other
     * unchanged.
     */
    public final void setCustomType(String value) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).setCustomType(value);
    }

    public final void setType(ConsentType value) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).setType(value);
    }

    public final void setValue(ConsentValue value) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption) this.instance).setValue(value);
    }
}
