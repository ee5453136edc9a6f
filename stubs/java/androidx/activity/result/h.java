// Stand-in for a shrunk Play Billing internal (com.android.billingclient:billing) that the copied billing-flow code calls.
package androidx.activity.result;

/**
 * The shrunk subscription update parameters of a billing flow: a and b the replacement modes,
 * c the old purchase token, d the original external transaction id.
 */
public class h {
    public int a;
    public int b;
    public Object c;
    public Object d;
}
