package ai.prinolix.background.ui.ps_feature

import android.content.Context
import com.android.billingclient.api.BillingClient

/**
 * Makes a fresh item for its caller each time it is called; kind 1 is the Play Billing client
 * builder that the billing repository runs each request on.
 */
class FeatureItemsFactory(private val context: Context, private val kind: Int) : () -> BillingClient.Builder {

    /**
     * Every kind gets the same thing: a new builder per call, on the application context.
     */
    override fun invoke(): BillingClient.Builder = when (kind) {
        else -> BillingClient.newBuilder(context.applicationContext).enablePendingPurchases()
    }
}
