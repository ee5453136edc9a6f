// Stand-in for shrunk SDK internals that SdkInitTask calls: only those members.
package com.facebook.appevents;

/** An SDK start-up step; each call below records that it ran. */
public final class UserDataStore {
    public static int runs;

    private UserDataStore() {
    }

    public static void c() {
        runs++;
    }
}
