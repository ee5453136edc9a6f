// Stand-in for a shrunk Play Billing internal (com.android.billingclient:billing) that the copied billing-flow code calls.
package com.android.billingclient.api;

import android.app.Activity;

/**
 * The activity that hosts the store's purchase screen.
 */
public class ProxyBillingActivity extends Activity {
}
