// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 enum MediationProvider, with only the values the builders name.
package gateway.v1;

import com.google.protobuf.Internal;

public enum MediationProvider implements Internal.EnumLite {
    ;

    private final int value;

    MediationProvider(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
