// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.tapjoy.internal;

/** A placement state under its shrunk name. */
public class o2 {
    public static final o2 n = new o2();
    public Object m_3;
}
