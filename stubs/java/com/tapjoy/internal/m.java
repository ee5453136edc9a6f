// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.tapjoy.internal;

/** The usage metrics under their shrunk name: e.h the stored total, c.i its copy in memory. */
public class m {
    public static class Store {
        public Object h;
    }

    public static class State {
        public long i;
    }

    public final Store e = new Store();
    public final State c = new State();

    public void d(Object name, long value) {
    }
}
