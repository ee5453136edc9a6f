// Stand-in for ironSource Mediation SDK (com.ironsource.sdk:mediationsdk): the ad unit kinds the copied event tracker tells apart.
package com.ironsource.mediationsdk;

public abstract class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL,
        OFFERWALL,
        BANNER,
        NATIVE_AD
    }
}
