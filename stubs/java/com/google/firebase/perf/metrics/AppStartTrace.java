// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.perf.metrics;

/** The app start trace: j the first-draw time, s whether the start came from the background. */
public class AppStartTrace {
    public Object j;
    public boolean s;
}
