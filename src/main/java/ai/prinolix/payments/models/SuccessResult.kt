package ai.prinolix.payments.models

/**
 * data is untyped and may be null, so callers must cast it to the type they expect.
 */
internal data class Success(
    val data: Any?,
) : BillingModel()
