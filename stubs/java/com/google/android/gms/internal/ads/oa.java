// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.android.gms.internal.ads;

/** The database connection context under its shrunk name. */
public class oa {
    public oa(Object logger, Object authTokenProvider, Object appCheckTokenProvider, Object executor,
            String userAgent, String applicationId, String sslCacheDirectory) {
    }
}
