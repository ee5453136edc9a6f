package ai.prinolix.payments.models

import com.android.billingclient.api.Purchase

/**
 * Purchase information.
 *
 * @param purchase Google play response for proceeding successful purchase.
 *
 * @property purchaseState Represents current state of the purchase with help of [PurchaseState] values.
 * @see PurchaseState
 */
class PurchaseInfo(
    val purchase: Purchase,
) {
    /**
     * Raw states missing from valueMap map to UNSPECIFIED_STATE rather than failing.
     */
    val purchaseState: PurchaseState
        get() = PurchaseState.valueMap[purchase.purchaseState] ?: PurchaseState.UNSPECIFIED_STATE


    override fun equals(other: Any?): Boolean {
        return purchase == other
    }

    override fun hashCode(): Int {
        // The hash comes from the purchase's original JSON, so purchases with the same JSON hash
        // alike.
        return purchase.originalJson.hashCode()
    }

    override fun toString(): String {
        return purchase.toString()
    }

}
