package ai.prinolix.adapter.viewholder

/**
 * The serialization branch's name for the check that a value is absent.
 */
object ViewHolderUtils {
    @JvmStatic
    fun ensureValue(value: Any?) = AnalyticsLogger.requireNullObject(value)
}
