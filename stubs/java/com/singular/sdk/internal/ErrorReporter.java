// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.singular.sdk.internal;

import android.content.Context;
import org.json.JSONObject;

/** Reports SDK errors; with no server here, they go to the log. */
public class ErrorReporter {
    private static final com.google.firebase.appcheck.internal.util.a logger =
            new com.google.firebase.appcheck.internal.util.a(ErrorReporter.class.getSimpleName());
    public Context context;
    public AppInfo appInfo;

    public static void report(ErrorReporter reporter, JSONObject error) {
        logger.c("error report: " + error);
    }
}
