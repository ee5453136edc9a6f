// Stand-in for a shrunk Play Billing internal (com.android.billingclient:billing) that the copied billing-flow code calls.
package com.android.billingclient.api;

/**
 * The shrunk billing client base type.
 */
public abstract class d {
}
