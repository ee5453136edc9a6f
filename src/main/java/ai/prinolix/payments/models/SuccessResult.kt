/*
 * Wraps a successful billing outcome as a BillingModel with an untyped, possibly null, payload.
 */
package ai.prinolix.payments.models

data class SuccessResult(
    val data: Any?,
) : BillingModel()
