package ai.prinolix.payments.models

import com.android.billingclient.api.BillingClient

/**
 * Type of a product on Google Play; toString() gives the type string the billing client expects.
 */
enum class SkuType(private val value: String) {
    INAPP(BillingClient.SkuType.INAPP),
    SUBS(BillingClient.SkuType.SUBS);

    /**
     * Lets the enum be passed where the billing client wants a type string.
     */
    override fun toString(): String = value
}
