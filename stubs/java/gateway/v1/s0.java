// Stand-in for shrunk SDK internals that MultiModeAdapter calls: only those members.
package gateway.v1;

import com.google.protobuf.Internal;

/** The ad format of a gateway request. */
public enum s0 implements Internal.EnumLite {
    AD_FORMAT_UNSPECIFIED(0),
    AD_FORMAT_INTERSTITIAL(1),
    AD_FORMAT_REWARDED(2),
    AD_FORMAT_BANNER(3);

    private final int value;

    s0(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
