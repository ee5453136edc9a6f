// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.tapjoy;

/** A placement under its shrunk name: l its state listener. */
public class j {
    public static class Listener {
        public void a(Object state) {
        }
    }

    public Listener l = new Listener();
}
