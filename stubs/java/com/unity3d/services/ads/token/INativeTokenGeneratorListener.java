// Stand-in for Unity Ads internals that the first commit's copies call: only those members.
package com.unity3d.services.ads.token;

/** Told the native token once it is made. */
public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
