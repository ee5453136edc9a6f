// Stand-in for Unity Ads internals that the first commit's copies call: only those members.
package com.unity3d.services.ads.token;

/** Keeps the native token in memory. */
public final class InMemoryTokenStorage {
    private static volatile String nativeToken;

    private InMemoryTokenStorage() {
    }

    public static void a(String token) {
        nativeToken = token;
    }
}
