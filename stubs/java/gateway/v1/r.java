// Stand-in for shrunk SDK internals that MultiModeAdapter calls: only those members.
package gateway.v1;

import com.google.protobuf.Internal;

/** A developer consent choice. */
public enum r implements Internal.EnumLite {
    DEVELOPER_CONSENT_CHOICE_UNSPECIFIED(0),
    DEVELOPER_CONSENT_CHOICE_TRUE(1),
    DEVELOPER_CONSENT_CHOICE_FALSE(2);

    private final int value;

    r(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
