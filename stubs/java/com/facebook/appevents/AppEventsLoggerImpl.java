// Stand-in for shrunk SDK internals that SdkInitTask calls: only those members.
package com.facebook.appevents;

/** The app events logger; Companion.a() runs its start-up step. */
public final class AppEventsLoggerImpl {
    public static final Companion Companion = new Companion();

    private AppEventsLoggerImpl() {
    }

    /** The logger's shared helpers. */
    public static final class Companion {
        public int runs;

        public void a() {
            runs++;
        }
    }
}
