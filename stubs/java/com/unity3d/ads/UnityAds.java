// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the SDK's entry point, with only the show completion states.
package com.unity3d.ads;

public final class UnityAds {
    private UnityAds() {
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }
}
