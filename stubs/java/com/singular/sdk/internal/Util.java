// Stand-in for Singular SDK (com.singular.sdk:singular_sdk): the string and error helpers the copied internals call.
package com.singular.sdk.internal;

import android.util.Log;

public final class Util {
    public static final com.google.firebase.appcheck.internal.util.a logger =
            new com.google.firebase.appcheck.internal.util.a(Util.class.getSimpleName());

    private Util() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmptyOrNull(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isSet(String value) {
        return value != null && !value.isEmpty();
    }

    /** The throwable's class and message, for one log line. */
    public static String describe(Throwable error) {
        return error.getClass().getSimpleName() + ": " + error.getMessage();
    }

    public static String stackTrace(Throwable error) {
        return Log.getStackTraceString(error);
    }

    public static String getStackTrace(Throwable error) {
        return Log.getStackTraceString(error);
    }
}
