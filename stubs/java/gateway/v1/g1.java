// Stand-in for shrunk SDK internals that MultiModeAdapter calls: only those members.
package gateway.v1;

import com.google.protobuf.Internal;

/** The error type of an operative event. */
public enum g1 implements Internal.EnumLite {
    OPERATIVE_EVENT_ERROR_TYPE_UNSPECIFIED(0),
    OPERATIVE_EVENT_ERROR_TYPE_TIMEOUT(1);

    private final int value;

    g1(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
