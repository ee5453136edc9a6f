// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package com.google.android.material.internal;

/**
 * The shrunk holder of the AdMob interstitial that a Unity mediation adapter loaded; b_3 is the ad.
 */
public class l {
    public Object b_3;
}
