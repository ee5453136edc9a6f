// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 enum DiagnosticEventType, with only the values the builders name.
package gateway.v1;

import com.google.protobuf.Internal;

public enum DiagnosticEventType implements Internal.EnumLite {
    DIAGNOSTIC_EVENT_TYPE_CUSTOM(0);

    private final int value;

    DiagnosticEventType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
