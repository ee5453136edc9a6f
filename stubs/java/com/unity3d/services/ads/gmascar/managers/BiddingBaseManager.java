// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the manager of GMA SCAR bidding tokens; b reports a token, c the collected signals.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    public String token;
    public BiddingSignals signals;

    public static void b(BiddingBaseManager manager, String token) {
        if (manager != null) {
            manager.token = token;
        }
    }

    public static void c(BiddingBaseManager manager, BiddingSignals signals) {
        if (manager != null) {
            manager.signals = signals;
        }
    }
}
