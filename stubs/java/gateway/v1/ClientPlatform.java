// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 enum ClientPlatform, with only the values the builders name.
package gateway.v1;

import com.google.protobuf.Internal;

public enum ClientPlatform implements Internal.EnumLite {
    PLATFORM_ANDROID(0);

    private final int value;

    ClientPlatform(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
