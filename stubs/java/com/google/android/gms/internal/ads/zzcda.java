// Stand-in for shrunk SDK internals that ViewTask calls: only those members.
package com.google.android.gms.internal.ads;

/** The ad's video view; n is the listener told of its size, or null. */
public class zzcda {
    public zzcdb n;
}
