// Stand-in for shrunk SDK internals that com.google.android.gms.measurement.internal.l1 calls: only those members.
package com.singular.sdk.internal;

/** A pending-task holder under its shrunk name: a the task, b_3 its scheduler. */
public class g0 {
    public Object a;
    public Object b_3;
}
