// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.tapjoy;

/** An ad unit under its shrunk name: e_3 whether it still waits for its content. */
public class d {
    public boolean e_3;
}
