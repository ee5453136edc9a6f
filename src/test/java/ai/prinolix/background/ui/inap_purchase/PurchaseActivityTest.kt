package ai.prinolix.background.ui.inap_purchase

import ai.prinolix.background.activities.StartActivity
import ai.prinolix.background.ui.ps_feature.FeatureItemsFactory
import ai.prinolix.background.utilities.ImageSaver
import ai.prinolix.payments.implementation.BillingRepository
import ai.prinolix.payments.implementation.awaitBilling
import ai.prinolix.payments.models.PurchaseInfo
import ai.prinolix.payments.models.SkuType
import ai.prinolix.payments.models.SuccessResult
import ai.prinolix.background.R
import ai.prinolix.background.tapAtCentre
import ai.prinolix.background.topInWindow
import ai.prinolix.background.word
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.singular.sdk.Singular
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchaseActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before and after each test, so fake billing, analytics and Singular records never carry
     * over between tests.
     */
    @Before
    @After
    fun reset() {
        BillingClient.resetForTests()
        FirebaseAnalytics.reset()
        Singular.reset()
    }

    /** The billing calls hop to Dispatchers.IO and back to the main looper. */
    private fun settle(until: () -> Boolean = { false }) {
        // Up to 15 rounds of 500 ms looper time plus 100 ms of real sleep, so the IO threads can
        // deliver: 7.5 s looper time and 1.5 s real at most. On timeout it returns quietly and the
        // caller's assertions report the failure.
        for (i in 0 until 15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (until()) return
            Thread.sleep(100)
        }
    }

    /** Opened as Home's premium button opens it. */
    private fun openPaywall(): PurchaseActivity {
        val intent = Intent(app, PurchaseActivity::class.java).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
        // skuDetailsMap stays null until the catalogue has loaded.
        settle { activity.skuDetailsMap != null }
        return activity
    }

    /**
     * A purchaseState of 4 reads as pending and 0 as purchased. acknowledged is false, so the
     * purchase flow has to acknowledge it itself.
     */
    private fun purchase(sku: String, state: Int) = Purchase(
        """{"orderId":"GPA.1234-5678-9ABC-DEF01","productId":"$sku","purchaseToken":"token-$sku",""" +
            """"purchaseState":$state,"acknowledged":false}""", "sig"
    )

    private fun logged(name: String) = FirebaseAnalytics.getLoggedEvents().filter { it.name == name }

    @Test
    fun paywallListsThePlansWithPricesWorkedOutFromTheCatalogue() {
        val activity = openPaywall()
        val b = activity.binding
        assertEquals(
            setOf("lifetime_subscription", "weekly_subscription", "autobackground_vyro_monthly_888131", "yearly_subscription"),
            activity.skuDetailsMap!!.keys
        )
        assertEquals("$4.99", b.weeklyPrice.text.toString())
        assertEquals("$59.99", b.lifetimePrice.text.toString())
        assertEquals("$29.99/Yearly", b.yearlyPrice.text.toString())
        // 29.99 / 12 = 2.499...; a year of weekly plans costs 52 x 4.99 = 259.48, so yearly saves 88.4 %.
        assertEquals("USD 2.50/Month", b.monthlyPrice.text.toString())
        assertEquals("Save 89% Annually", b.saveText.text.toString())
        assertEquals(app.getString(ai.prinolix.background.R.string.continue_txt), b.continueBtn.text.toString())
        assertTrue(b.featuresRecyclerView.adapter!!.itemCount > 0)
    }

    @Test
    fun planCardSelectsAndWithoutAPaidPurchaseNothingUnlocks() {
        val activity = openPaywall()
        activity.binding.weekPackage.performClick()
        assertEquals("weekly_subscription", activity.productId)
        // With no test purchase set, this first Continue must unlock nothing either.
        activity.binding.continueBtn.performClick()
        // A pending purchase is not paid either.
        BillingClient.setTestPurchase(purchase("weekly_subscription", 4))
        activity.binding.continueBtn.performClick()
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Your purchase is pending", ShadowToast.getTextOfLatestToast())
        assertFalse(ImageSaver.isSubscribed(app))
        assertTrue(logged("InAppPurchase").isEmpty())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun purchaseIsAcknowledgedReportedAndUnlocksThePremiumGatesThenTheAppRestarts() {
        val activity = openPaywall()
        BillingClient.setTestPurchase(purchase("yearly_subscription", 0))
        activity.binding.continueBtn.performClick()
        // The activity finishes only after the purchase has been handled and StartActivity has
        // been started.
        settle { activity.isFinishing }

        assertTrue(ImageSaver.isSubscribed(app))
        assertEquals("yearly_subscription", logged("InAppPurchase").single().params.getString("productId"))
        // The expected list is the revenue event's kind, its name, then its values: currency and
        // the yearly price of 29.99.
        assertEquals(listOf("customRevenue", "Yearly Premium", "USD", 29.99).toString(),
            Singular.getRecordedEvents().single { it.kind == "customRevenue" }.let { listOf(it.kind, it.name) + it.values }.toString())
        assertEquals(StartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The store now holds the purchase as acknowledged, so the refresh at the next start keeps it.
        val owned = awaitBilling { BillingRepository(FeatureItemsFactory(app, 1)).queryPurchases(SkuType.SUBS) }
        assertTrue(((owned as SuccessResult).data as List<PurchaseInfo>).single().purchase.isAcknowledged)
    }

    @Test
    fun closeLogsTheCrossEventAndFinishes() {
        val activity = openPaywall()
        activity.binding.closeBtn.performClick()
        assertEquals(1, logged("IAP_Premium_Cross").size)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun planCardsLieOneUnderAnotherAboveContinueWithTheirNamesAndTakeTapsAtTheirCentres() {
        val activity = openPaywall()
        val b = activity.binding
        val cards = listOf(b.yearlyPackage, b.weekPackage, b.lifetimePackage)
        // Each view's top lies at or below the bottom of the one before it, and Continue comes
        // last.
        for ((upper, lower) in (cards + b.continueBtn).zipWithNext()) assertTrue(lower.topInWindow() >= upper.topInWindow() + upper.height)
        for (name in listOf(R.id.yearly_duration, R.id.week_duration, R.id.lifetime_duration))
            assertTrue(activity.requireViewById<TextView>(name).run { isShown && text.isNotEmpty() })
        b.lifetimePackage.tapAtCentre()
        assertEquals("lifetime_subscription", activity.productId)
        b.weekPackage.tapAtCentre()
        assertEquals("weekly_subscription", activity.productId)
        assertTrue(b.closeBtn.word().isNotEmpty() && b.closeBtn.tapAtCentre())
        assertTrue(activity.isFinishing)
    }
}
