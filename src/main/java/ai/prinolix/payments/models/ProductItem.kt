package ai.prinolix.payments.models

import com.android.billingclient.api.SkuDetails

/**
 * A helper class holding an item's information from google play.
 *
 * @param skuDetails the core [SkuDetails] from google play
 *
 * @property iconUrl link of item icon.
 */
class ProductItem(
    val skuDetails: SkuDetails,
) {

    /**
     * Read once when the item is built and not refreshed from skuDetails afterwards.
     */
    val iconUrl = skuDetails.iconUrl


    override fun equals(other: Any?): Boolean {
        return skuDetails == other
    }

    override fun hashCode(): Int {
        // The hash comes from the SKU's original JSON text, so items with the same JSON hash
        // alike.
        return skuDetails.originalJson.hashCode()
    }

    override fun toString(): String {
        return skuDetails.toString()
    }

}
