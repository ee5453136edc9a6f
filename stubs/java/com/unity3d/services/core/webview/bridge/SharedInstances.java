// Stand-in for Unity Ads internals that the first commit's copies call: only those members.
package com.unity3d.services.core.webview.bridge;

/** Shared bridge instances; a hands an invocation's callback on, with no web view here to take it. */
public final class SharedInstances {
    private SharedInstances() {
    }

    public static void a(Invocation invocation) {
    }
}
