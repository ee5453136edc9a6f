// Stand-in for Facebook SDK internals that the first commit's copies call: only those members.
package com.facebook.appevents;

/** The app-events start-up feature checks; each records whether its feature is on. */
public final class AppEventsManager$start$1 {
    private static final boolean[] enabled = new boolean[6];

    private AppEventsManager$start$1() {
    }

    public static void a(boolean on) {
        enabled[0] = on;
    }

    public static void b(boolean on) {
        enabled[1] = on;
    }

    public static void c(boolean on) {
        enabled[2] = on;
    }

    public static void d(boolean on) {
        enabled[3] = on;
    }

    public static void e(boolean on) {
        enabled[4] = on;
    }

    public static void f(boolean on) {
        enabled[5] = on;
    }
}
