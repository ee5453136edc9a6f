// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.tapjoy.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/** The media cache under its shrunk name: a its context, b and c its preferences, d its folder. */
public class n3 {
    public Context a;
    public SharedPreferences b;
    public SharedPreferences c;
    public File d;
}
