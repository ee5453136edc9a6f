// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.singular.sdk.internal.InstallReferrer;

/** The Google Play install referrer lookup: its logger and state. */
public final class GoogleReferrer {
    public static final com.google.firebase.appcheck.internal.util.a logger =
            new com.google.firebase.appcheck.internal.util.a(GoogleReferrer.class.getSimpleName());
    public static Object state;

    private GoogleReferrer() {
    }
}
