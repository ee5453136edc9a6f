package ai.prinolix.background.ui.ps_feature

import ai.prinolix.payments.implementation.BillingRepository
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.BillingClient

/** The promo sheet's view model: the billing repository its purchases go through. */
class PsFeatureViewModel(billingClientFactory: () -> BillingClient.Builder) : ViewModel() {
    /**
     * Created once per view model, so it survives configuration changes along with it.
     */
    val billingRepository = BillingRepository(billingClientFactory)
}
