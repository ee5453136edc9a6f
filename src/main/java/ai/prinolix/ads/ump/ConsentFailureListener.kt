package ai.prinolix.ads.ump

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * Hands a failed consent update's error to [onError].
 */
class ConsentFailureListener(
    private val onError: (FormError) -> Any?
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        // Whatever onError returns is dropped.
        onError(formError)
    }
}
