// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
// SdkInitTask calls a and b.
package com.facebook.appevents;

/** The app event queue; e(reason) flushes it for the given reason. */
public class AppEventQueue {
    public static FlushReason lastFlush;

    public static int runs;

    /** SdkInitTask: persists the queued events. */
    public static void a() {
        runs++;
    }

    /** SdkInitTask: flushes on the timer. */
    public static void b() {
        e(FlushReason.TIMER);
    }

    public static void e(FlushReason reason) {
        lastFlush = reason;
    }
}
