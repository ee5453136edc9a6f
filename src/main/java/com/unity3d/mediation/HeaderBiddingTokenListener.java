/*
 * Receives the outcome of one ad network's header bidding token fetch. A usable token is stored in
 * a map shared with other listeners, and success or failure is reported to the diagnostics
 * tracker. Both callbacks end by counting down the shared latch, so whatever waits on it is
 * released whether or not a token was obtained.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.tracking.DiagnosticsTracker;
import com.unity3d.mediation.tracking.v2.proto.WaterfallEventType;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The implementation of the {@link IHeaderBiddingTokenFetchListener} used
 * to collect the header bidding token of one ad network and report the outcome.
 */
public final class HeaderBiddingTokenListener implements IHeaderBiddingTokenFetchListener {

    // Result of the operation
    public final Map tokens;
    /**
     * Its tracker field must be a DiagnosticsTracker, since both callbacks cast it.
     */
    public final HeaderBiddingTokenCollector owner;
    // Used to control the async operation
    public final CountDownLatch latch;
    /**
     * Its key names the slot in tokens where a token is stored; on failure its value is read as a
     * ViewportContinuation to find the network.
     */
    public final Map.Entry tokenEntry;
    public final String requestId;
    public final String adUnitId;
    public final Enums.AdNetworkName adNetworkName;
    public final long startTimeMs;
    public final String adNetworkLabel;

    /**
     * Constructor that constructs and returns a HeaderBiddingTokenListener object.
     */
    public HeaderBiddingTokenListener(HeaderBiddingTokenCollector owner,
                                      ConcurrentHashMap tokens,
                                      Map.Entry tokenEntry,
                                      String requestId,
                                      String adUnitId,
                                      Enums.AdNetworkName adNetworkName,
                                      long startTimeMs,
                                      String adNetworkLabel,
                                      CountDownLatch latch) {
        this.owner = owner;
        this.tokens = tokens;
        this.tokenEntry = tokenEntry;
        this.requestId = requestId;
        this.adUnitId = adUnitId;
        this.adNetworkName = adNetworkName;
        this.startTimeMs = startTimeMs;
        this.adNetworkLabel = adNetworkLabel;
        this.latch = latch;
    }

    @Override
    public void onHeaderBiddingTokenReceived(String token) {
        String logMessage;
        // Null and empty tokens are handled alike: they are reported as NO_TOKEN and not stored,
        // so the tokens map never holds an empty value for this entry.
        if (token == null || token.isEmpty()) {
            logMessage = adNetworkLabel + " null or missing token returned by the ad network.";
            Logger.info(logMessage);
            ((DiagnosticsTracker) owner.tracker).trackHeaderBiddingTokenError(requestId,
                    adUnitId, com.bumptech.glide.d.l(adNetworkName),
                    HeaderBiddingTokenError.NO_TOKEN,
                    logMessage, com.bumptech.glide.d.a(startTimeMs));
        } else {
            // The map passed in is a ConcurrentHashMap, so several listeners can store their
            // tokens into it from different threads.
            tokens.put(tokenEntry.getKey(), token);
            AdNetwork network = com.bumptech.glide.d.l(adNetworkName);
            long duration = com.bumptech.glide.d.a(startTimeMs);
            DiagnosticsTracker diagnosticsTracker = (DiagnosticsTracker) owner.tracker;
            HashMap parameters = new HashMap<>();
            DiagnosticsTracker.putAdNetworkInfo(parameters, network);
            HashMap metrics = new HashMap<>();
            // The duration is narrowed to int for the metric map.
            metrics.put("TOKEN_OPERATION_TIME_ELAPSED_IN_MILLISECONDS", (int) duration);
            diagnosticsTracker.sendEvent(requestId, WaterfallEventType.EVENT_TYPE_GET_HB_TOKEN_SUCCESS,
                    adUnitId, null, parameters, metrics);
        }
        // Counted down on both branches and only after tracking has been called, so a thread woken
        // by the latch also sees any token put above.
        latch.countDown();
    }

    /**
     * Unlike the success path, the failing network is taken from the adapter held in tokenEntry
     * rather than from adNetworkName.
     */
    @Override
    public void onHeaderBiddingTokenFailed(HeaderBiddingTokenError error, String message) {
        long duration = com.bumptech.glide.d.a(startTimeMs);
        // With label "N", message "timed out." and a duration of 120, the reported text becomes "N
        // timed out. Whole token fetch operation took 120 ms."
        message = adNetworkLabel + " " + message + " Whole token fetch operation took " + duration + " ms.";
        ((DiagnosticsTracker) owner.tracker).trackHeaderBiddingTokenError(requestId, adUnitId,
                com.bumptech.glide.d.l(((ViewportContinuation) tokenEntry.getValue()).mediationAdapter.asInitializationAdNetworkEnum()),
                error,
                message,
                duration);
        // A failure also counts the latch down once, so the count still reaches zero when some
        // networks fail.
        latch.countDown();
    }
}
