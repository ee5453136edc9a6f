// Stand-in for shrunk SDK internals that MultiModeAdapter calls: only those members.
package gateway.v1;

import com.google.protobuf.Internal;

/** The tag type of a diagnostic event; UNRECOGNIZED stands for a number it does not know. */
public enum f0 implements Internal.EnumLite {
    DIAGNOSTIC_TAG_TYPE_UNSPECIFIED(0),
    DIAGNOSTIC_TAG_TYPE_CUSTOM(1),
    UNRECOGNIZED(-1);

    private final int value;

    f0(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        // UNRECOGNIZED gives -1 here; generated protobuf enums throw IllegalArgumentException for
        // it.
        return value;
    }
}
