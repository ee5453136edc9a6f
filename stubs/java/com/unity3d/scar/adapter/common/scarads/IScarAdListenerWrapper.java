// Stand-in for Unity Ads GMA SCAR adapter (com.unity3d.ads:unity-ads): the listener that a SCAR ad reports its AdMob events to.
package com.unity3d.scar.adapter.common.scarads;

public interface IScarAdListenerWrapper {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdImpression();

    void onAdFailedToShow(int code, String message);
}
