package ai.prinolix.payments.exceptions

import ai.prinolix.payments.models.BillingResponseCode
import com.android.billingclient.api.BillingResult

class PaymentException(
    override val message: String,
    val code: BillingResponseCode
) : IllegalStateException() {

    /**
     * Codes missing from codeToResponse become ERROR, and that name is appended in brackets after
     * the debug message.
     */
    constructor(billingResult: BillingResult)
            : this(
        message = "${billingResult.debugMessage} [${(BillingResponseCode.codeToResponse[billingResult.responseCode] ?: BillingResponseCode.ERROR).name}]".trim(),
        code = BillingResponseCode.codeToResponse[billingResult.responseCode] ?: BillingResponseCode.ERROR
    )

    companion object {
        /**
         * A PaymentException passes through as it is; any other exception becomes one with the
         * ERROR code and its message.
         */
        fun handleException(ex: Exception): PaymentException =
            ex as? PaymentException ?: PaymentException(ex.message ?: ex.toString(), BillingResponseCode.ERROR)
    }
}
