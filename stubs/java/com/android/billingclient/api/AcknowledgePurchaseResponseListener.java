// Stand-in for Google Play Billing (com.android.billingclient:billing): AcknowledgePurchaseResponseListener, gets the answer of acknowledgePurchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
