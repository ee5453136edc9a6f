// Stand-in for shrunk SDK internals that MultiTaskRunnable calls: only those members.
package androidx.browser.customtabs;

import android.os.Bundle;

/** The shrunk custom tabs session callback wrapper: b is the callback that hears navigation events. */
public class e {
    public Callback b = new Callback();

    /** Hears what happens in a custom tab (CustomTabsCallback). */
    public static class Callback {
        public int lastNavigationEvent;
        public Bundle lastExtras;

        /**
         * Records the event in this stub; CustomTabsCallback's own method does nothing.
         */
        public void onNavigationEvent(int navigationEvent, Bundle extras) {
            lastNavigationEvent = navigationEvent;
            lastExtras = extras;
        }

        /** Told that the message channel is ready (TaskRunnable's role). */
        public void onMessageChannelReady(Bundle extras) {
        }
    }
}
