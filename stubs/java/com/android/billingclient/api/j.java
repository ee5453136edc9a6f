// Stand-in for a shrunk Play Billing internal (com.android.billingclient:billing) that the copied billing-flow code calls.
package com.android.billingclient.api;

/**
 * The shrunk billing result: a is its response code, b its debug message; a() starts a builder.
 */
public class j {
    public int a;
    public String b;

    public static Builder a() {
        return new Builder();
    }

    /** Builds a result from its code a and message b. */
    public static class Builder {
        public int a;
        public String b;

        public j a() {
            j result = new j();
            result.a = a;
            result.b = b;
            return result;
        }
    }
}
