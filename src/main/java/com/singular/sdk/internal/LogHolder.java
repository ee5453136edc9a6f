/*
 * Holds one shared logger, tagged with this class's simple name and created when the class loads.
 */
package com.singular.sdk.internal;

public abstract class LogHolder {
    public static final com.google.firebase.appcheck.internal.util.a logger = new com.google.firebase.appcheck.internal.util.a(LogHolder.class.getSimpleName());
}
