// Stand-in for Tapjoy SDK internals that the first commit's copies call: only those members.
package com.tapjoy.internal;

import java.util.Observable;

/** Observers of connect success and of each connect result. */
public final class ConnectEvents {
    public static final Notifier connectObservable = new Notifier();
    public static final Notifier connectResultObservable = new Notifier();

    private ConnectEvents() {
    }

    /** Tells its observers on every notify. */
    public static final class Notifier extends Observable {
        @Override
        public void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }

        @Override
        public void notifyObservers() {
            notifyObservers(null);
        }
    }
}
