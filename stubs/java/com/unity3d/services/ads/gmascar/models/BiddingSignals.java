// Stand-in for Unity Ads (com.unity3d.ads:unity-ads): the bidding signals that GMA SCAR collects.
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
