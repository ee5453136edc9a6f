/*
 * Walks a waterfall's line items in list order on the calling thread, asking each network's
 * adapter to load and blocking until that line item reports back or its wait runs out. The first
 * line item that loads is handed to the request handler, its depth is tracked and the task stops.
 * A missing adapter, a timeout, a failed load or any exception counts as a failure of that line
 * item, and the loop moves on to the next one. If none fills, the task tracks a failed request and
 * a NO_FILL load error, marks the ad unit UNLOADED and hands the error to the listener through
 * runOnUiThread.
 */
package com.unity3d.mediation.waterfallservice;

import android.os.SystemClock;

import ai.prinolix.background.Repositories.segmentation.SegmentationListener;
import ai.prinolix.background.utilities.overlayView.glview.GlViewHelpers;
import com.google.android.gms.internal.ads.m2;
import com.unity3d.mediation.AdLoadContext;
import com.unity3d.mediation.AdRequestHandler;
import com.unity3d.mediation.AdState;
import com.unity3d.mediation.BaseAdUnit;
import com.unity3d.mediation.SdkConfiguration;
import com.unity3d.mediation.WaterfallLoadCallback;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.AdInstanceProvider;
import com.unity3d.mediation.tracking.ConfigurationWrapper;
import com.unity3d.mediation.tracking.DiagnosticsTracker;
import com.unity3d.mediation.tracking.TrackingHandler;
import com.unity3d.mediation.tracking.TrackingService;
import com.unity3d.mediation.tracking.TrackingSink;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import com.unity3d.mediation.tracking.v2.proto.WaterfallAction;
import com.unity3d.mediation.tracking.v2.proto.WaterfallEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Handles the logic of loading an entire waterfall.
 */
public final class WaterfallLoadTask implements Runnable
{
    public final m2 waterfall;
    public final WaterfallAdapterFactory adapterFactory;
    public final WaterfallManager manager;
    public final LoadCallback callback;
    public final String requestId;
    public final String sessionId;
    public final String placementId;
    /**
     * Each line item gets its own wait of 30 000 ms, so a waterfall of three line items that all
     * time out can block this thread for about 90 s.
     */
    public final long timeoutMs = 30 * 1000;

    /**
     * The constructor only accepts an AdRequestHandler for callback, and run casts it back to that
     * type wherever it uses it.
     */
    public WaterfallLoadTask(WaterfallManager manager,
            AdRequestHandler callback,
            WaterfallAdapterFactory adapterFactory,
            m2 waterfall,
            String adUnitId, String requestId, String sessionId)
    {
        this.manager = manager;
        this.callback = callback;
        this.adapterFactory = adapterFactory;
        this.waterfall = waterfall;
        this.placementId = adUnitId;
        this.requestId = requestId;
        this.sessionId = sessionId;
    }

    @Override
    public final void run()
    {
        // The size is read once before the loop; an empty list skips the loop and goes straight to
        // the no-fill path.
        int size = ((ArrayList) this.waterfall.c).size();
        String waterfallId = (String) this.waterfall.b_3;
        TrackingSink tracker = this.manager.tracker;
        DiagnosticsTracker diagnosticsTracker = (DiagnosticsTracker) tracker;
        HashMap stringValues = new HashMap<>();
        stringValues.put("WATERFALL_ID", waterfallId);
        HashMap intValues = new HashMap<>();
        intValues.put("WATERFALL_TOTAL_LENGTH", size);
        // The total depth is tracked before any line item is tried, e.g. WATERFALL_TOTAL_LENGTH 3
        // for a list of three entries.
        diagnosticsTracker.trackEvent(this.requestId, WaterfallEventType.EVENT_TYPE_WATERFALL_TOTAL_DEPTH,
                this.sessionId, this.placementId, stringValues, intValues);

        for (int index = 0; index < size; index++)
        {
            WaterfallEntry entry = (WaterfallEntry) ((ArrayList) this.waterfall.c).get(index);
            // filled turns true only after onLineItemLoaded returns, so an exception thrown by
            // that call is reported as a failure of this line item instead of a fill.
            boolean filled = false;
            try
            {
                // Taken before request tracking and adapter lookup, so the time passed to the
                // adapter-not-found error and to the loader includes those steps.
                long startTime = SystemClock.elapsedRealtime();
                String lineItemId = entry.lineItemId;
                AdNetwork network = entry.network;
                Enums.UsageType usageType = entry.usageType;
                AdRequestHandler handler = (AdRequestHandler) this.callback;
                TrackingHandler trackingHandler = handler.loadContext.trackingHandler;
                AdInstanceProvider instanceProvider = handler.instanceProvider;
                BaseAdUnit adUnit = handler.adUnit;
                String gameId = ((SdkConfiguration) adUnit.configuration).gameId;
                String adUnitId = adUnit.getAdUnitId();
                String loadRequestId = handler.loadRequestId;
                String installationId = ((SdkConfiguration) handler.loadContext.configuration).installationId;
                ((TrackingService) trackingHandler).trackLineItemEvent(lineItemId, com.bumptech.glide.d.d(network),
                        LineItemAction.LINE_ITEM_ACTION_AD_REQUESTED, instanceProvider, gameId, adUnitId,
                        loadRequestId, usageType, installationId);

                SegmentationListener adapter;
                try
                {
                    // getAdapter may throw IllegalArgumentException for a network it does not
                    // support; that case is logged and treated like a null adapter, so both end in
                    // ADAPTER_NOT_FOUND.
                    adapter = this.adapterFactory.getAdapter(network);
                }
                catch (IllegalArgumentException e)
                {
                    Logger.fine("IWaterfallAdapterFactory.getAdapter(" + network.name()
                            + ") failed with exception " + e.getMessage());
                    adapter = null;
                }

                if (adapter == null)
                {
                    String message = "No valid adapter for " + network.name() + " was found!";
                    ((DiagnosticsTracker) tracker).trackAdapterLoadError(this.requestId, this.sessionId, lineItemId,
                            this.placementId, entry.network, AdapterLoadError.ADAPTER_NOT_FOUND, message, startTime);
                    Logger.severe("No valid adapter for " + network.name() + " was found!");
                    handler.onLineItemFailed(lineItemId, network, usageType);
                    continue;
                }

                // A new loader with a fresh latch of count one is made for each line item; after
                // the wait the task reads loader.loaded and loader.ad, so both must be set before
                // the latch is counted down.
                LineItemLoader loader = new LineItemLoader(this.manager, this.timeoutMs, this.requestId,
                        this.sessionId, entry, this.placementId, startTime);
                HashMap parameters = entry.parameters;
                // load may return before the ad is ready; the result comes back through the
                // loader, and the await below is where this thread blocks.
                adapter.load(loader, parameters);

                boolean completed;
                try
                {
                    // await returns false when 30 000 ms pass with no count down, and true as soon
                    // as the latch is released.
                    completed = loader.loadLatch.await(loader.timeoutMs, TimeUnit.MILLISECONDS);
                }
                catch (InterruptedException e)
                {
                    Logger.severe("Waterfall service thread was interrupted: ", e);
                    // With the flag restored, every later await in this loop throws at once, so
                    // all remaining line items are also handled as timeouts.
                    Thread.currentThread().interrupt();
                    completed = false;
                }

                if (!completed)
                {
                    // an interrupted wait is handled like a timeout
                    handler.onLineItemFailed(lineItemId, network, usageType);
                    // onFailed counts down a latch nobody waits on any more, which is harmless,
                    // and tracks WATERFALL_LOAD_TIMEOUT with the network and parameters in the
                    // detail.
                    loader.onFailed(AdapterLoadError.WATERFALL_LOAD_TIMEOUT,
                            "Line item: " + network.name() + " with values " + parameters.toString()
                            + " failed to load because of timeout.");
                    continue;
                }

                // A released latch without loaded set is a plain failure; unlike the timeout
                // branch, no adapter load error is tracked here.
                if (!loader.loaded)
                {
                    Logger.info("Line item: " + network.name() + " with values " + parameters.toString()
                            + " failed to load.");
                    handler.onLineItemFailed(lineItemId, network, usageType);
                    continue;
                }

                // Hands the ad and its entry to the handler; the fill check below then tracks
                // depth and returns, so later line items are never requested.
                handler.onLineItemLoaded(loader.ad, entry.lineItemId, entry.network, entry, entry.usageType);
                filled = true;
            }
            catch (Exception e)
            {
                // any failure on this line item moves on to the next one
                ((AdRequestHandler) this.callback).onLineItemFailed(entry.lineItemId, entry.network,
                        entry.usageType);
                Logger.severe(e);
            }

            if (filled)
            {
                // track how deep into the waterfall the fill happened
                HashMap loadedStringValues = GlViewHelpers.mapOf("WATERFALL_ID", (String) this.waterfall.b_3);
                HashMap loadedIntValues = new HashMap<>();
                loadedIntValues.put("WATERFALL_TOTAL_LENGTH", size);
                // The depth is one-based: a fill at index 1 of a three-entry list reports
                // WATERFALL_LOADED_DEPTH 2 with WATERFALL_TOTAL_LENGTH 3.
                loadedIntValues.put("WATERFALL_LOADED_DEPTH", index + 1);
                diagnosticsTracker.trackEvent(this.requestId, WaterfallEventType.EVENT_TYPE_WATERFALL_LOADED_DEPTH,
                        this.sessionId, this.placementId, loadedStringValues, loadedIntValues);
                // Returning here skips the no-fill handling after the loop.
                return;
            }
        }

        // no line item filled:
        LoadError error = LoadError.NO_FILL;
        // Reached only when every line item failed or the list was empty.
        AdRequestHandler handler = (AdRequestHandler) this.callback;
        TrackingHandler trackingHandler = handler.loadContext.trackingHandler;
        AdInstanceProvider instanceProvider = handler.instanceProvider;
        BaseAdUnit adUnit = handler.adUnit;
        String gameId = ((SdkConfiguration) adUnit.configuration).gameId;
        String adUnitId = adUnit.getAdUnitId();
        String loadRequestId = handler.loadRequestId;
        AdLoadContext loadContext = handler.loadContext;
        String installationId = ((SdkConfiguration) loadContext.configuration).installationId;
        ((TrackingService) trackingHandler).trackWaterfallAction(WaterfallAction.WATERFALL_ACTION_AD_REQUEST_FAILED,
                instanceProvider, gameId, adUnitId, loadRequestId, installationId);

        String failedGameId = ((SdkConfiguration) adUnit.configuration).gameId;
        AdUnitFormat adUnitFormat = adUnit.getAdUnitFormat();
        String failedAdUnitId = adUnit.getAdUnitId();
        // The instance id for the load error is read from the configuration behind the handler's
        // instance provider.
        String instanceId = ((ConfigurationWrapper) handler.instanceProvider).configuration.getInstanceId();
        long requestStartTime = handler.requestStartTime;
        ((DiagnosticsTracker) loadContext.diagnosticsTracker).trackLoadError(failedGameId, adUnitFormat,
                failedAdUnitId, instanceId, error, requestStartTime);

        WaterfallLoadCallback loadCallback = (WaterfallLoadCallback) handler.loadCallback;
        BaseAdUnit callbackAdUnit = loadCallback.adUnit;
        // The state is set to UNLOADED before the listener call is handed to runOnUiThread, so the
        // ad unit already reads as unloaded when the listener runs.
        callbackAdUnit.state.set(AdState.UNLOADED);
        // The listener receives the NO_FILL error together with the message "No line item
        // filled!".
        callbackAdUnit.activity.runOnUiThread(
                new com.google.firebase.perf.session.b(15, loadCallback.listener, error, "No line item filled!"));
    }
}
