/*
 * Completes an ad unit load when the waterfall reports a line item result. On success it sends an
 * ad-received line item event and, for rewarded or interstitial units, a diagnostics loaded event.
 * It then copies the winning entry's revenue and identity data into the unit's ad session, stores
 * the loaded ad, marks the unit LOADED and notifies the load listener on the UI thread. On failure
 * it only reports the line item event. Its fields come from AdRequestHandler.requestAd, which
 * creates one callback per request.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.os.SystemClock;

import com.inmobi.media.ud;
import com.unity3d.mediation.ad.AdLoadListener;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.tracking.AdInstanceProvider;
import com.unity3d.mediation.tracking.ConfigurationWrapper;
import com.unity3d.mediation.tracking.DiagnosticsTracker;
import com.unity3d.mediation.tracking.TrackingService;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import com.unity3d.mediation.tracking.v2.proto.WaterfallEventType;
import com.unity3d.mediation.waterfallservice.WaterfallEntry;
import com.unity3d.mediation.waterfallservice.WaterfallListener;

import java.util.HashMap;

/**
 * Implements {@link WaterfallListener} interface.
 * Receives the line item results of one waterfall load and reports them to the trackers.
 */
public final class WaterfallLoadCallback implements WaterfallListener {

    public final AdRequestHandler owner;
    public final AdInstanceProvider tracker;
    public final BaseAdUnit adUnit;
    public final String placementId;
    public final long loadStartTime;
    /**
     * Typed as LoadRequestContext but always an AdLoadContext, since that is the only type the
     * constructor accepts, which is why the cast in onLineItemLoaded holds.
     */
    public final LoadRequestContext context;

    public WaterfallLoadCallback(AdRequestHandler owner,
                                 ConfigurationWrapper tracker,
                                 BaseAdUnit adUnit,
                                 String placementId,
                                 long loadStartTime,
                                 AdLoadContext context) {
        this.owner = owner;
        this.tracker = tracker;
        this.adUnit = adUnit;
        this.placementId = placementId;
        this.loadStartTime = loadStartTime;
        this.context = context;
    }

    /**
     * The placementId parameter is the line item's id and shadows the field; this.placementId is
     * the request's placement, and both are sent in the line item event.
     */
    public void onLineItemLoaded(IMediationAd ad, String placementId, AdNetwork adNetworkName, WaterfallEntry waterfallEntry, Enums.UsageType usageType) {

        ((TrackingService) owner.eventTracker).sendLineItemEvent(
                placementId,
                com.bumptech.glide.d.d(adNetworkName),
                LineItemAction.LINE_ITEM_ACTION_AD_RECEIVED,
                tracker,
                ((SdkConfigurationImpl) adUnit.adUnitConfig).instanceId,
                adUnit.getAdUnitId(),
                this.placementId,
                usageType,
                ((SdkConfigurationImpl) owner.adConfig).sessionId);

        String instanceId = ((SdkConfigurationImpl) adUnit.adUnitConfig).instanceId;
        AdUnitFormat adUnitFormat = adUnit.getAdUnitFormat();
        String adUnitId = adUnit.getAdUnitId();
        String trackerInstanceId = ((ConfigurationWrapper) tracker).config.getInstanceId();
        DiagnosticsTracker adTracker = (DiagnosticsTracker) owner.adTracker;
        HashMap parameters = new HashMap<>();
        parameters.put("USAGE_TYPE", DiagnosticsTracker.getUsageTypeName(waterfallEntry.usageType));
        // Uses the line item's id from the parameter, not the request placement.
        parameters.put("LINE_ITEM_ID", placementId);
        DiagnosticsTracker.putAdNetwork(parameters, adNetworkName);
        HashMap metrics = new HashMap<>();
        // The load time is cast to int for the metric map.
        metrics.put("AD_UNIT_LOADED_TIME_MS", (int) com.bumptech.glide.d.a(loadStartTime));
        // only rewarded (ordinal 1) and interstitial (ordinal 2) loads are reported
        int formatOrdinal = adUnitFormat.ordinal();
        if (formatOrdinal != 1) {
            if (formatOrdinal == 2) {
                adTracker.sendEvent(instanceId, WaterfallEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOADED,
                        adUnitId, trackerInstanceId, parameters, metrics);
            }
        } else {
            adTracker.sendEvent(instanceId, WaterfallEventType.EVENT_TYPE_REWARDED_ADUNIT_LOADED,
                    adUnitId, trackerInstanceId, parameters, metrics);
        }

        // The session, loaded-ad holders and listener all come from the context's unit, not from
        // the adUnit field used for tracking above.
        AdLoadContext loadContext = (AdLoadContext) context;
        BaseAdUnit loadedUnit = loadContext.adUnit;
        Sdk.ConfigurationResponse configuration = loadContext.configuration;
        RenderContinuation impression = loadedUnit.adSession;
        impression.currency = waterfallEntry.currency;
        long revenueMicros = waterfallEntry.revenueMicros;
        // Converts micros to whole units, so 1,500,000 micros become a revenue of 1.5, while the
        // raw micros are kept alongside.
        impression.revenue = revenueMicros / 1E06;
        impression.revenueMicros = revenueMicros;
        impression.adSourceName = com.bumptech.glide.d.d(waterfallEntry.network);
        impression.lineItemId = waterfallEntry.lineItemId;
        impression.lineItemName = waterfallEntry.lineItemName;
        impression.lineItemPriority = waterfallEntry.priority.name();
        // The network instance is read from the loaded ad itself rather than from the waterfall
        // entry.
        impression.adSourceInstance = ad.getAdSourceInstance();
        impression.adUnitId = loadedUnit.getAdUnitId();
        impression.deviceDescriptor = ((DeviceInfo) loadedUnit.deviceInfo).deviceDescriptor;
        impression.country = configuration.getIsoCountryCode();
        int configuredFormat = configuration.getAdUnit().getAdUnitFormat().ordinal();
        // Maps the configured format's ordinal: 0 gives "REWARDED", 1 "INTERSTITIAL", 2 "BANNER",
        // and any other, e.g. 3, gives "UNKNOWN". This uses the configuration's format enum, not
        // the tracking AdUnitFormat tested above.
        impression.adUnitFormat = configuredFormat != 0 ? configuredFormat != 1 ? configuredFormat != 2 ? "UNKNOWN" : "BANNER" : "INTERSTITIAL" : "REWARDED";
        impression.adUnitName = configuration.getAdUnit().getAdUnitName();
        impression.instanceId = configuration.getInstanceId();
        impression.revenueAccuracy = waterfallEntry.revenueAccuracy.name();
        loadedUnit.impressionReportingEnabled = configuration.getEnableImpressionReporting();
        // Recorded before the state is set to LOADED, so the unit's loaded details are in place
        // when the state changes.
        loadedUnit.loadedAd.set(ad);
        loadedUnit.loadedLineItemId.set(waterfallEntry.lineItemId);
        loadedUnit.loadedAdNetwork.set(waterfallEntry.network);
        loadedUnit.loadedUsageType.set(waterfallEntry.usageType);
        loadedUnit.adStateHolder.setState(AdState.LOADED);
        Activity activity = loadedUnit.activity;
        AdLoadListener listener = loadContext.adLoadListener;
        // The load listener is notified through a task posted to the activity's UI thread.
        activity.runOnUiThread(new ud(listener, 21));
        // Taken after the notification is posted, from SystemClock.elapsedRealtime, which counts
        // from boot and is unaffected by wall-clock changes.
        loadedUnit.loadTimestamp = SystemClock.elapsedRealtime();
    }

    /**
     * Only reports the failed request for this line item; the ad state, session and load listener
     * are not touched here.
     */
    public void onLineItemFailed(String placementId, AdNetwork adNetwork, Enums.UsageType usageType) {
        ((TrackingService) owner.eventTracker).sendLineItemEvent(
                placementId,
                com.bumptech.glide.d.d(adNetwork),
                LineItemAction.LINE_ITEM_ACTION_AD_REQUEST_FAILED,
                tracker,
                ((SdkConfigurationImpl) adUnit.adUnitConfig).instanceId,
                adUnit.getAdUnitId(),
                this.placementId,
                usageType,
                ((SdkConfigurationImpl) owner.adConfig).sessionId);
    }

}
