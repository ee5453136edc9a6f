/*
 * Logging helpers that write under the fixed tag "Vision". Each method first asks `Log.isLoggable`
 * for its level, and only then runs `String.format`, so suppressed calls do no formatting and
 * return 0. Otherwise the return value is whatever `android.util.Log` returns. The throwable
 * variants of `e` and `w` attach the full stack trace only when DEBUG is also loggable for the
 * tag. In the other case they append just the throwable's string form to the message.
 */
package com.google.android.gms.vision;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import ai.prinolix.background.utilities.overlayView.glview.GlViewHelpers;

@KeepForSdk
public class L {
    @RecentlyNonNull
    @KeepForSdk
    public static final String TAG = "Vision";

    @KeepForSdk
    public static int d(@RecentlyNonNull String str, @RecentlyNonNull Object... args) {
        // Level 3 is `Log.DEBUG`. The other methods use 6 ERROR, 4 INFO, 2 VERBOSE and 5 WARN.
        if (Log.isLoggable(TAG, 3)) {
            return Log.d(TAG, String.format(str, args));
        }
        return 0;
    }

    @KeepForSdk
    public static int e(@RecentlyNonNull String str, @RecentlyNonNull Object... args) {
        if (Log.isLoggable(TAG, 6)) {
            return Log.e(TAG, String.format(str, args));
        }
        return 0;
    }

    @KeepForSdk
    public static int i(@RecentlyNonNull String str, @RecentlyNonNull Object... args) {
        if (Log.isLoggable(TAG, 4)) {
            return Log.i(TAG, String.format(str, args));
        }
        return 0;
    }

    @KeepForSdk
    public static int v(@RecentlyNonNull String str, @RecentlyNonNull Object... args) {
        if (Log.isLoggable(TAG, 2)) {
            return Log.v(TAG, String.format(str, args));
        }
        return 0;
    }

    @KeepForSdk
    public static int w(@RecentlyNonNull String str, @RecentlyNonNull Object... args) {
        if (Log.isLoggable(TAG, 5)) {
            return Log.w(TAG, String.format(str, args));
        }
        return 0;
    }

    @KeepForSdk
    public static int d(@RecentlyNonNull Throwable th, @RecentlyNonNull String str, @RecentlyNonNull Object... args) {
        if (Log.isLoggable(TAG, 3)) {
            return Log.d(TAG, String.format(str, args), th);
        }
        return 0;
    }

    @SuppressLint({"LogTagMismatch"})
    @KeepForSdk
    public static int e(@RecentlyNonNull Throwable th, @RecentlyNonNull String str, @RecentlyNonNull Object... args) {
        if (Log.isLoggable(TAG, 6)) {
            // The stack trace is logged only if DEBUG is enabled as well. Otherwise the message is
            // "format: throwable", e.g. "open failed: java.io.IOException: x".
            if (Log.isLoggable(TAG, 3)) {
                return Log.e(TAG, String.format(str, args), th);
            }
            String format = String.format(str, args);
            String valueOf = String.valueOf(th);
            // The builder size is only an initial capacity hint; the appended text decides the
            // output.
            return Log.e(TAG, new StringBuilder(GlViewHelpers.lengthPlusInt(format, 2) + valueOf.length()).append(format).append(": ").append(valueOf).toString());
        }
        return 0;
    }

    @SuppressLint({"LogTagMismatch"})
    @KeepForSdk
    public static int w(@RecentlyNonNull Throwable th, @RecentlyNonNull String str, @RecentlyNonNull Object... args) {
        if (Log.isLoggable(TAG, 5)) {
            // Same rule as the error variant: a trace when DEBUG is loggable, otherwise only the
            // message plus ": " plus `th`'s string form.
            if (Log.isLoggable(TAG, 3)) {
                return Log.w(TAG, String.format(str, args), th);
            }
            String format = String.format(str, args);
            String valueOf = String.valueOf(th);
            return Log.w(TAG, new StringBuilder(GlViewHelpers.lengthPlusInt(format, 2) + valueOf.length()).append(format).append(": ").append(valueOf).toString());
        }
        return 0;
    }
}
