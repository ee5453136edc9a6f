// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): listener for ad revenue events.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
