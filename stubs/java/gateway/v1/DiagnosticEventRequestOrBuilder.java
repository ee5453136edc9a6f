// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 interface DiagnosticEventRequestOrBuilder, with no members of its own.
package gateway.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DiagnosticEventRequestOrBuilder extends MessageLiteOrBuilder {
}
