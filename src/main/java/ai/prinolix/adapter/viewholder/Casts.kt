package ai.prinolix.adapter.viewholder

/**
 * The billing flow's name for the check that a product-details parameter is absent.
 */
object Casts {
    @JvmStatic
    fun castProductDetailsParams(value: Any?) = AnalyticsLogger.requireNullObject(value)
}
