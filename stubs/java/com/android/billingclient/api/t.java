// Stand-in for a shrunk Play Billing internal (com.android.billingclient:billing) that the copied billing-flow code calls.
package com.android.billingclient.api;

/**
 * The shrunk table of fixed billing results that the client reports.
 */
public final class t {
    public static final j h = result(-2, "Client does not support extra params.");
    public static final j l = result(-1, "Service connection is disconnected.");
    public static final j m = result(-3, "Timeout communicating with service.");
    public static final j n = result(-2, "Client does not support subscriptions.");
    public static final j o = result(-2, "Client does not support multi-item purchases.");
    public static final j p = result(-2, "Client does not support offer_id_token.");
    public static final j q = result(-2, "Client does not support ProductDetails.");

    private t() {
    }

    private static j result(int code, String message) {
        j.Builder builder = j.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
