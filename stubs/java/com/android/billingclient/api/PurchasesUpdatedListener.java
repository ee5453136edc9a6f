// Stand-in for Google Play Billing (com.android.billingclient:billing): PurchasesUpdatedListener, gets the outcome of launchBillingFlow.
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases);
}
