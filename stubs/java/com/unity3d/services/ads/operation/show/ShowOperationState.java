// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the state of one show operation; a reports its completion, b its start.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public UnityAds.UnityAdsShowCompletionState completion;
    public String startedPlacement;

    public static void a(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completion) {
        if (state != null) {
            state.completion = completion;
        }
    }

    public static void b(ShowOperationState state, String placement) {
        if (state != null) {
            state.startedPlacement = placement;
        }
    }
}
