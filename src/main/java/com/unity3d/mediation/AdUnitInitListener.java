package com.unity3d.mediation;

import com.unity3d.mediation.ad.AdLoadListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;

/**
 * This listener is used to wait for the SDK initialization, and to then trigger the loading of the ad unit.
 */
public final class AdUnitInitListener implements IInitializationListener {

    public final BaseAdUnit adUnit;
    public final AdLoadListener adLoadListener;

    /**
     * Constructor
     *
     * @param adUnitToLoad the adUnit object to be loaded
     * @param listener     listener used to signal load outcome
     */
    public AdUnitInitListener(BaseAdUnit adUnitToLoad, AdLoadListener listener) {
        adUnit = adUnitToLoad;
        adLoadListener = listener;
    }

    /**
     * Called to notify that the SDK is now initialized and adunit might be loaded.
     */
    @Override
    public void onInitializationComplete() {
        // Loading only starts once initialization succeeds; the same listener receives the load
        // outcome.
        adUnit.load(adLoadListener);
    }

    @Override
    public void onInitializationFailed(SdkInitializationError error, String message) {
        // Any initialization failure becomes SDK_NOT_INITIALIZED for the loader; the original
        // error type is dropped and only the message is kept.
        adLoadListener.onLoadError(LoadError.SDK_NOT_INITIALIZED, message);
    }
}
