/*
 * Wraps a failed billing outcome as a BillingModel: its response code and a message.
 */
package ai.prinolix.payments.models

data class ErrorResult(
    val code: BillingResponseCode,
    val message: String,
) : BillingModel()
