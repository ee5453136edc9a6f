// Stand-in for Tapjoy SDK internals that the first commit's copies call: only those members.
package com.google.android.gms.internal.ads;

/** The SDK's connect-result cache under the shrunk name the connect call reads: b_3 is its SharedPreferences. */
public final class d1 {
    public static d1 d = new d1();
    public Object b_3;
}
