package ai.prinolix.payments.implementation

import ai.prinolix.background.ui.ps_feature.FeatureItemsFactory
import ai.prinolix.payments.models.BillingResponseCode
import ai.prinolix.payments.models.ErrorResult
import ai.prinolix.payments.models.ProductItem
import ai.prinolix.payments.models.SkuType
import ai.prinolix.payments.models.SuccessResult
import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import java.io.File
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs billing calls off the main thread while the main looper delivers the store's callbacks, as on a device. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun <T> awaitBilling(block: suspend () -> T): T {
    // The block runs on IO so the test thread stays free to pump the main looper. The store's
    // callbacks are posted there, and on the test thread they would never run.
    val result = GlobalScope.async(Dispatchers.IO) { block() }
    // Polls until the block finishes, so a block waiting on a callback that is never posted keeps
    // the test here.
    while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idle()
    return result.getCompleted()
}

@RunWith(RobolectricTestRunner::class)
class BillingRepositoryTest {

    @After
    fun reset() = BillingClient.resetForTests()

    @Test
    fun aFlowWithoutThePurchasedProductAndAnUnreadableCatalogueGiveErrorResults() {
        val repository = BillingRepository(FeatureItemsFactory(RuntimeEnvironment.getApplication(), 1))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        awaitBilling {
            val weekly = ((repository.querySkuDetails(listOf("weekly_subscription"), SkuType.SUBS) as SuccessResult)
                .data as List<ProductItem>).single()

            // With no test purchase set, the flow ends as a user cancel.
            assertEquals(BillingResponseCode.USER_CANCELED, (repository.launchBillingFlow(activity, weekly) as ErrorResult).code)
            // The store now holds a purchase of a different product than the one launched.
            BillingClient.setTestPurchase(Purchase("""{"productId":"lifetime_subscription","purchaseToken":"t"}""", "s"))
            assertEquals(ErrorResult(BillingResponseCode.ERROR, "No such purchase"), repository.launchBillingFlow(activity, weekly))

            // A catalogue file that does not exist makes the same query fail instead of listing
            // products.
            BillingClient.setCatalogueFile(File("missing-catalogue.json"))
            assertEquals(BillingResponseCode.ERROR,
                (repository.querySkuDetails(listOf("weekly_subscription"), SkuType.SUBS) as ErrorResult).code)
        }
    }
}
