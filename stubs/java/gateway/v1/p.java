// Stand-in for shrunk SDK internals that MultiModeAdapter calls: only those members.
package gateway.v1;

import com.google.protobuf.Internal;

/** The device platform of a gateway request. */
public enum p implements Internal.EnumLite {
    PLATFORM_UNSPECIFIED(0),
    PLATFORM_ANDROID(1),
    PLATFORM_IOS(2);

    private final int value;

    p(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
