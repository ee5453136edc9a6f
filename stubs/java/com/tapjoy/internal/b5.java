// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.tapjoy.internal;

/** A tracking event under its shrunk name: e its name, i its duration. */
public class b5 {
    public Object e;
    public long i;
}
