// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase;

/** The Firebase app under its shrunk name: c_3 its options, whose b is the application id. */
public class i {
    public static class Options {
        public String b;
    }

    public Options c_3 = new Options();

    public void b() {
    }

    public void a(Object listener) {
    }
}
