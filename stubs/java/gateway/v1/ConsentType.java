// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 enum ConsentType, with only the values the builders name.
package gateway.v1;

import com.google.protobuf.Internal;

public enum ConsentType implements Internal.EnumLite {
    ;

    private final int value;

    ConsentType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
