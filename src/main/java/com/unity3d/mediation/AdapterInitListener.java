/*
 * Listens for one ad network adapter's initialization result and reports it to the log and to
 * diagnostics. The constructor resolves the network name and looks up the adapter and network SDK
 * versions once, so both callbacks can log them. Each callback measures the time since this
 * listener was built. Failure goes through the tracker's dedicated init-failed call. Success is
 * sent as a generic diagnostic event, with parameters and timing in separate maps.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import com.bumptech.glide.AdNetworkMapper;
import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterSummary;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.tracking.DiagnosticsTracker;
import com.unity3d.mediation.tracking.TrackingSink;
import com.unity3d.mediation.tracking.v2.proto.WaterfallEventType;

import java.util.HashMap;
import java.util.Map;

public final class AdapterInitListener implements IMediationInitializationListener {
    /**
     * Set when the listener is constructed, so the reported init time runs from construction to
     * callback. Build the listener just before starting the adapter, or setup time is counted too.
     */
    public final long sdkInitStartTimeMs = SystemClock.elapsedRealtime();
    public final Enums.AdNetworkName adnetworkName;
    public final String adapterVersion;
    public final String adapterVersionName;
    public final Map extraParameters;
    public final TrackingSink analyticsTracker;
    public final String requestId;

    public AdapterInitListener(String requestId, HashMap hashMap, AdapterWrapper adapterWrapper, TrackingSink trackingSink) {
        this.adnetworkName = adapterWrapper.adNetwork.asInitializationAdNetworkEnum();
        AdNetwork adNetwork = adapterWrapper.adNetwork;
        Enums.AdNetworkName asInitializationAdNetworkEnum = adNetwork.asInitializationAdNetworkEnum();
        MediationAdaptersManager mediationAdaptersManager = MediationAdaptersManager.INSTANCE;
        AdapterSummary infoForAdNetwork = mediationAdaptersManager.getInfoForAdNetwork(AdNetworkMapper.toAdNetwork(asInitializationAdNetworkEnum));
        // Uses "N/A" when the manager has no summary for this network, so the log lines always
        // have a version string.
        this.adapterVersion = infoForAdNetwork == null ? "N/A" : infoForAdNetwork.getAdapterSDKVersion();
        // A second lookup with the same network key, here for the ad network's own SDK version,
        // with the same "N/A" fallback.
        AdapterSummary infoForAdNetwork2 = mediationAdaptersManager.getInfoForAdNetwork(AdNetworkMapper.toAdNetwork(adNetwork.asInitializationAdNetworkEnum()));
        this.adapterVersionName = infoForAdNetwork2 != null ? infoForAdNetwork2.getAdNetworkSDKVersion() : "N/A";
        this.extraParameters = hashMap;
        this.analyticsTracker = trackingSink;
        this.requestId = requestId;
    }

    @Override
    public final void onFailed(AdapterInitializationError adapterInitializationError, String str) {
        // Elapsed milliseconds on the monotonic elapsedRealtime clock, so wall-clock changes
        // cannot skew it.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.sdkInitStartTimeMs;
        Logger.warning(this.adnetworkName + " adapter failed to initialize. Adapter Version: " + this.adapterVersion + ". SDK Version: " + this.adapterVersionName + ".");
        ((DiagnosticsTracker) this.analyticsTracker).trackAdapterInitFailed(this.requestId, AdNetworkMapper.toAdNetwork(this.adnetworkName), this.extraParameters, elapsedRealtime, str, adapterInitializationError);
    }

    @Override
    public final void onInitialized() {
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.sdkInitStartTimeMs;
        Logger.info(this.adnetworkName + " adapter initialized. Adapter Version: " + this.adapterVersion + ". SDK Version: " + this.adapterVersionName + ".");
        String str = this.requestId;
        AdNetwork network = AdNetworkMapper.toAdNetwork(this.adnetworkName);
        DiagnosticsTracker diagnosticsTracker = (DiagnosticsTracker) this.analyticsTracker;
        // Network info is written first and extraParameters are copied over it. An extra parameter
        // with the same key as a network entry therefore replaces that entry.
        HashMap hashMap = new HashMap();
        DiagnosticsTracker.putAdNetworkInfo(hashMap, network);
        Map map = this.extraParameters;
        // extraParameters may be null; then the event carries only the network info.
        if (map != null) {
            hashMap.putAll(map);
        }
        HashMap hashMap2 = new HashMap();
        // The elapsed long is narrowed to int for the payload, under the key SDK_INIT_TIME_MS.
        hashMap2.put("SDK_INIT_TIME_MS", Integer.valueOf((int) elapsedRealtime));
        diagnosticsTracker.sendDiagnosticEvent(str, WaterfallEventType.EVENT_TYPE_ADAPTER_INIT_SUCCESS, "00000000-0000-0000-0000-000000000000", null, hashMap, hashMap2);
    }
}
