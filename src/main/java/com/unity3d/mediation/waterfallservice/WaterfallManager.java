/*
 * Holds the executor and tracking sink shared by waterfall work; the constructor only accepts a
 * DiagnosticsTracker, which is why its readers can cast tracker back to that type.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.tracking.DiagnosticsTracker;
import com.unity3d.mediation.tracking.TrackingSink;

import java.util.concurrent.ExecutorService;

/**
 * Service for loading and handling loading with waterfalls.
 */
public final class WaterfallManager implements WaterfallManagerApi
{
    public final ExecutorService executor;
    public final TrackingSink tracker;

    public WaterfallManager(ExecutorService executor, DiagnosticsTracker tracker)
    {
        this.executor = executor;
        this.tracker = tracker;
    }
}
