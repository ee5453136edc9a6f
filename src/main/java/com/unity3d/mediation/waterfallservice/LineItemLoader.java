package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.tracking.DiagnosticsTracker;

import java.util.concurrent.CountDownLatch;

/**
 * Handles the loading of a single line item, and tracking it.
 */
public final class LineItemLoader
{
    // managers:
    public final WaterfallManager manager;

    // info:
    public final String adUnitId;
    public final String waterfallId;
    public final WaterfallEntry entry;
    public final String sessionId;
    public final long startTime;

    // latch and results:
    public final CountDownLatch loadLatch;
    public final long timeoutMs;
    /**
     * Set true with ad on success; the task reads it only after the latch is released.
     */
    public boolean loaded;
    public IMediationAd ad;

    /**
     * Constructs a LineItemLoader.
     * @param manager The waterfall manager that holds managers necessary for operation.
     * @param timeoutMs The timeout in milliseconds before the loader should give up trying to load an ad from the line item that it represents.
     * @param adUnitId The ad unit id.
     * @param waterfallId The waterfall id.
     * @param entry The waterfall entry that this loader is meant to load.
     * @param sessionId The current session id.
     * @param startTime The elapsed realtime at which the line item request started.
     */
    public LineItemLoader(WaterfallManager manager, long timeoutMs, String adUnitId, String waterfallId,
            WaterfallEntry entry, String sessionId, long startTime)
    {
        this.manager = manager;
        this.adUnitId = adUnitId;
        this.waterfallId = waterfallId;
        this.entry = entry;
        this.sessionId = sessionId;
        this.startTime = startTime;

        // set up latch:
        this.loadLatch = new CountDownLatch(1);
        this.timeoutMs = timeoutMs;
        this.loaded = false;
    }

    /**
     * Counts down before tracking so the waiting thread resumes even if tracking throws.
     */
    public final void onFailed(AdapterLoadError error, String detail)
    {
        // Logs and reports the failure; loaded stays false, so the task treats it as a failed line
        // item.
        Logger.info(error + ": " + detail);

        // count down:
        this.loadLatch.countDown();

        // track:
        ((DiagnosticsTracker) this.manager.tracker).trackAdapterLoadError(this.adUnitId, this.waterfallId,
                this.entry.lineItemId, this.sessionId, this.entry.network, error, detail,
                this.startTime);
    }
}
