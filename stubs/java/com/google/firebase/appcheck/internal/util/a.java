// Stand-in for Singular SDK (com.singular.sdk:singular_sdk): the SDK's tagged logger, which the shrinker placed under this name; it writes to android.util.Log.
package com.google.firebase.appcheck.internal.util;

import android.util.Log;

/**
 * A logger for one tag: a debug, b formatted debug, c error, d error with a throwable, f info.
 */
public class a {
    private final String tag;

    public a(String tag) {
        this.tag = "Singular/" + tag;
    }

    public void a(String message) {
        Log.d(tag, message);
    }

    public void b(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public void c(String message) {
        Log.e(tag, message);
    }

    public void d(String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void f(String message) {
        Log.i(tag, message);
    }

    public void e(String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    /** Whether messages of the priority are logged. */
    public static boolean g(int priority) {
        return Log.isLoggable("Singular", priority);
    }
}
