// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package com.google.firebase.database.core;

/**
 * The shrunk holder of the AdMob rewarded ad that a Unity mediation adapter loaded; b is the ad.
 */
public class l {
    public Object b;

    public l() {
    }

    /** The Realtime Database's tree of on-disconnect writes under the same shrunk name. */
    public l(int a, int b) {
    }
}
