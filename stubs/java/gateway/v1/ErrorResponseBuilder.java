// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the gateway.v1 type ErrorResponseBuilder; the copies only hold it in a field.
package gateway.v1;

public final class ErrorResponseBuilder {
}
