/*
 * Per-network holder kept by the SDK: the ad network, its initialization adapter, a download
 * manager, a parameter map that callers may replace, and a lifecycle state held atomically.
 */
package com.unity3d.mediation;

import ai.prinolix.background.utilities.download.DownloadManager;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class AdapterWrapper implements AdapterContract {

    public final DownloadManager downloader;
    public final IMediationInitializationAdapter initializationAdapter;
    public final AdNetwork adNetwork;
    /**
     * Starts as an empty HashMap and is not final, so callers may replace it or add to it after
     * construction.
     */
    public Map parameters;
    public final AtomicReference<AdapterState> state;

    public AdapterWrapper(DownloadManager downloadManager, IMediationInitializationAdapter iMediationInitializationAdapter, AdNetwork adNetwork) {
        this.downloader = downloadManager;
        this.initializationAdapter = iMediationInitializationAdapter;
        this.adNetwork = adNetwork;
        this.parameters = new HashMap();
        // Every wrapper starts UNINITIALIZED. The AtomicReference allows threads to change the
        // state with compareAndSet rather than a lock.
        this.state = new AtomicReference<>(AdapterState.UNINITIALIZED);
    }
}
