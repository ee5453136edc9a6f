package ai.prinolix.payments.models

/**
 * Failure result that holds the billing response code and a message.
 */
internal data class ErrorResult(
    val code: BillingResponseCode,
    val message: String,
) : BillingModel()
