// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.core;

/** The repo info under its shrunk name: a the host, b whether it is secure, c the namespace. */
public class i {
    public String a;
    public boolean b;
    public String c;
}
