// Stand-in for Unity Ads internals that the first commit's copies call: only those members.
package com.unity3d.services.core.webview.bridge;

public interface IInvocationCallbackInvoker {
    void invokeCallback(Invocation invocation);
}
