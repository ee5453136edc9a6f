package com.unity3d.mediation;

import ai.prinolix.background.utilities.download.ContextHolder;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.tracking.DiagnosticsTracker;
import com.unity3d.mediation.tracking.TrackingSink;
import com.unity3d.mediation.tracking.v2.proto.WaterfallEventType;

import java.util.HashMap;

/**
 * Class used to initialize the adapter.
 *
 * It contains all of the required logic to initiate an adapter, as well as visibility to initialization state
 * and callback forwarding.
 */
public final class AdapterInitializer {

    public final TrackingSink tracker;
    public final AdapterRegistry adapterRegistry;
    public final String mediationId;

    /**
     * Constructor to create SDK initialiser.
     *
     * @param id        the MediationSDK instance ID, which is mainly used to send tracking events.
     * @param adapterRegistry    list of available network adapters;
     * @param tracker   tracking service
     */
    public AdapterInitializer(String id, TrackingSink tracker, AdapterRegistry adapterRegistry) {
        this.tracker = tracker;
        this.mediationId = id;
        this.adapterRegistry = adapterRegistry;
    }

    // initialise only a single adapter
    public void initializeAdapter(Sdk.InitializationResponse.AdapterClass adapterClass, ViewportContinuation adapter,
                                  HashMap<String, String> parameters) {

        AdNetwork network = com.bumptech.glide.d.l(adapterClass.getAdnetworkName());

        // A missing adapter is logged and tracked as ADAPTER_NOT_FOUND with zero duration, and
        // nothing further is initialized.
        if (adapter == null) {
            String msg = "Initialization adapter for the following SDK does not exist: " +
                    adapterClass.getAdnetworkName().name() + ".";
            Logger.info(msg);
            ((DiagnosticsTracker) tracker).trackAdapterInitFailed(
                    mediationId,
                    network,
                    parameters,
                    0L, // on network duration (unavailable)
                    msg,
                    AdapterInitializationError.ADAPTER_NOT_FOUND);
            return;
        }

        Enums.UsageType usageType = adapterClass.getUsageType();
        DiagnosticsTracker diagnosticsTracker = (DiagnosticsTracker) tracker;
        HashMap eventParameters = new HashMap<>();
        DiagnosticsTracker.putAdNetwork(eventParameters, network);
        // USAGE_TYPE is only added when the server sent one; passed parameters are added after and
        // override keys with the same name.
        if (usageType != null) {
            eventParameters.put("USAGE_TYPE", DiagnosticsTracker.getUsageTypeName(usageType));
        }
        eventParameters.putAll(parameters);
        diagnosticsTracker.sendEvent(
                mediationId,
                WaterfallEventType.EVENT_TYPE_ADAPTER_INIT_CALLED,
                "00000000-0000-0000-0000-000000000000",
                null,
                eventParameters,
                null);

        // Header bidder adapters are registered for token collection before initialization starts,
        // keyed by network name; an empty name is skipped.
        if (adapterClass.getUsageType() == Enums.UsageType.HEADER_BIDDER) {
            String adapterName = adapter.mediationAdapter.asInitializationAdNetworkEnum().name();
            HeaderBiddingTokenCollector collector = (HeaderBiddingTokenCollector) adapterRegistry;
            if (adapterName != null && !adapterName.isEmpty()) {
                collector.headerBidderAdapters.put(adapterName, adapter);
            }
        }

        // intercept the default listener to track when the initialization call has completed
        final AdapterInitCallback callback =
                new AdapterInitCallback(mediationId, parameters, adapter, tracker);

        // State is INITIALIZING before the initialize call so the adapter is not started twice
        // while its callback is pending.
        adapter.state.set(AdapterState.INITIALIZING);
        adapter.parameters = parameters;
        ContextHolder contextHolder = adapter.contextHolder;
        MediationAdapterConfiguration configuration =
                new MediationAdapterConfiguration(parameters, DataPrivacy.fromContext(contextHolder.context));
        // The callback wraps tracking of how initialization completed.
        com.tapjoy.internal.g0 initListener = new com.tapjoy.internal.g0(adapter, callback);
        adapter.initializationAdapter.initialize(contextHolder.context, initListener, configuration);
    }
}
