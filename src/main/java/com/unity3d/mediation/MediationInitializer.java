/*
 * Holds what mediation initialization needs: services, trackers, downloader, scheduler, executor
 * and context. It builds adapter wrappers from adapter classes named in an initialization
 * response. Listeners added before initialization succeeds are queued, and listeners added after
 * success are called at once. gameId starts null and initializationId starts as a placeholder.
 * Both are mutable fields set by other code.
 */
package com.unity3d.mediation;

import android.content.Context;

import ai.prinolix.background.utilities.download.DownloadManager;
import androidx.media2.exoplayer.external.util.Scheduler;
import com.bumptech.glide.AdNetworkMapper;
import com.unity3d.mediation.instantiationservice.InstantiationService;
import com.unity3d.mediation.instantiationservice.InstantiationServiceClient;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.tracking.DiagnosticsTracker;
import com.unity3d.mediation.tracking.TrackingHandler;
import com.unity3d.mediation.tracking.TrackingService;
import com.unity3d.mediation.tracking.TrackingSink;

import java.util.Objects;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class MediationInitializer implements InitializerContract {

    public final SdkContract parentManager;
    public final InstantiationService instantiationService;
    public final TokenCollector tokenCollector;
    public final TrackingHandler tracker;
    public final TrackingSink analyticsTracker;
    public final DownloadManager downloader;
    public final Scheduler scheduler;
    public final ExecutorService executor;
    public final Context context;
    public final ArrayList<AdUnitInitListener> listeners;
    public final AtomicReference<InitializationState> initializationState;
    public String gameId;
    public String initializationId;
    public AdapterInitializer adapterInitializer;

    public MediationInitializer(SdkContract mediationSdk, InstantiationServiceClient instantiationService, HeaderBiddingTokenCollector tokenCollector, TrackingService tracker, DiagnosticsTracker analyticsTracker, DownloadManager downloader, Scheduler scheduler, ExecutorService executor, Context context) {
        this.parentManager = mediationSdk;
        this.instantiationService = instantiationService;
        this.tokenCollector = tokenCollector;
        this.tracker = tracker;
        this.analyticsTracker = analyticsTracker;
        this.downloader = downloader;
        this.scheduler = scheduler;
        // Fails fast with NullPointerException at construction, so a missing executor is not found
        // only when work is first submitted.
        Objects.requireNonNull(executor);
        this.executor = executor;
        this.context = context;
        this.listeners = new ArrayList<>();
        this.initializationState = new AtomicReference<>(InitializationState.UNINITIALIZED);
        // ConfigurationFetcher reads this id for its tracking events and configuration requests.
        // Requests made before it is reassigned carry this placeholder.
        this.initializationId = "UNINITIALIZED";
    }

    /**
     * Maps the response's network name to an AdNetwork and fetches that network's initialization
     * adapter. If either step throws IllegalArgumentException, it logs at fine level and returns
     * null, so callers must skip null wrappers.
     */
    public static AdapterWrapper createAdapter(DownloadManager downloader, Sdk.InitializationResponse.AdapterClass adapterClass) {
        try {
            AdNetwork network = AdNetworkMapper.toAdNetwork(adapterClass.getAdnetworkName());
            IMediationInitializationAdapter initializationAdapterForAdNetwork = MediationAdaptersManager.INSTANCE.getInitializationAdapterForAdNetwork(network);
            return new AdapterWrapper(downloader, initializationAdapterForAdNetwork, network);
        } catch (IllegalArgumentException e) {
            Logger.fine("AdapterFactory.getAdapter(" + adapterClass.getAdnetworkName().name() + ") failed with exception "
                    + e.getMessage());
            return null;
        }
    }

    public final void addListener(AdUnitInitListener adUnitInitListener) {
        // Works on state ordinals: 0 and 1 queue the listener, and 2 calls it immediately. Any
        // other ordinal drops the listener without a call. Reordering InitializationState would
        // change this behaviour.
        int ordinal = this.initializationState.get().ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2) {
                adUnitInitListener.onInitializationComplete();
            }
        } else {
            this.listeners.add(adUnitInitListener);
        }
    }
}
