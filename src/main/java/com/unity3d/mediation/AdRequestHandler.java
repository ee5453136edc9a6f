/*
 * Starts one asynchronous waterfall load for an ad unit. requestAd first reports an ad-requested
 * waterfall event. It then wraps the request's identifiers and load context in a
 * WaterfallLoadCallback and hands a WaterfallLoadTask to the manager's executor, so results arrive
 * later through that callback rather than as a return value. The handler's fields are shared by
 * every request and read back by each callback.
 */
package com.unity3d.mediation;

import com.google.android.gms.internal.ads.m2;
import com.unity3d.mediation.tracking.ConfigurationWrapper;
import com.unity3d.mediation.tracking.DiagnosticsTracker;
import com.unity3d.mediation.tracking.TrackingHandler;
import com.unity3d.mediation.tracking.TrackingService;
import com.unity3d.mediation.tracking.TrackingSink;
import com.unity3d.mediation.tracking.v2.proto.WaterfallAction;
import com.unity3d.mediation.waterfallservice.WaterfallAdapterFactory;
import com.unity3d.mediation.waterfallservice.WaterfallLoadTask;
import com.unity3d.mediation.waterfallservice.WaterfallManager;
import com.unity3d.mediation.waterfallservice.WaterfallRequester;

/**
 * Handles the request to the Waterfall executor and contains the related callbacks.
 */
public final class AdRequestHandler implements AdRequester {

    /**
     * Read by WaterfallLoadCallback for the session id it attaches to line item events.
     */
    public final SdkConfiguration adConfig;

    // E.g. DiagnosticsTracker
    public final TrackingSink adTracker;

    // E.g. TrackingService
    public final TrackingHandler eventTracker;

    // Runs the waterfall load requests
    public final WaterfallRequester executor;

    /**
     * Constructor
     *
     * @param executor waterfall executor handler
     */
    public AdRequestHandler(DiagnosticsTracker adTracker, TrackingService eventTracker, WaterfallManager executor,
                            SdkConfigurationImpl adConfig) {
        // The constructor takes the concrete types, so the downcasts of these fields in requestAd
        // and in WaterfallLoadCallback cannot fail.
        this.adTracker = adTracker;
        this.eventTracker = eventTracker;
        this.executor = executor;
        this.adConfig = adConfig;
    }

    public void requestAd(m2 waterfall, AdLoadContext context, BaseAdUnit adUnit, ConfigurationWrapper instanceTracker,
                          String placementId, long loadStartTime) {

        ((TrackingService) eventTracker).sendWaterfallEvent(
                WaterfallAction.WATERFALL_ACTION_AD_REQUESTED,
                instanceTracker,
                ((SdkConfigurationImpl) adUnit.adUnitConfig).instanceId,
                adUnit.getAdUnitId(),
                placementId,
                ((SdkConfigurationImpl) adConfig).sessionId);

        // The callback keeps a reference to this handler so it can reach its trackers and
        // configuration when line items finish.
        final WaterfallLoadCallback callback =
                new WaterfallLoadCallback(
                        this,
                        instanceTracker,
                        adUnit,
                        placementId,
                        loadStartTime,
                        context);

        final WaterfallAdapterFactory adapterFactory = adUnit.getWaterfall();
        WaterfallManager manager = (WaterfallManager) executor;
        WaterfallLoadTask task = new WaterfallLoadTask(
                manager,
                callback,
                adapterFactory,
                waterfall,
                instanceTracker.config.getInstanceId(),
                ((SdkConfigurationImpl) adUnit.adUnitConfig).instanceId,
                adUnit.getAdUnitId());
        // Submission returns at once and the load runs on the manager's executor, so this method
        // never blocks and never reports a load result itself.
        manager.executorService.submit(task);
    }
}
