// Stand-in for a shrunk Play Billing internal (com.android.billingclient:billing) that the copied billing-flow code calls.
package com.android.billingclient.api;

/**
 * The shrunk billing flow parameters: g the SKU details, f the product details parameters, c the
 * account id, d the profile id, e the subscription update parameters, b whether the offer is
 * personalised, a whether it is a VR purchase flow.
 */
public class h {
    public Object g;
    public Object f;
    public Object c;
    public Object d;
    public Object e;
    public boolean b;
    public boolean a;
}
