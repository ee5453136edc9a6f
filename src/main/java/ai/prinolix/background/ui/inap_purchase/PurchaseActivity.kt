/*
 * Builds the subscription purchase screen: onCreate inflates the layout, sets up the feature grid,
 * video and plan rows, and starts the billing coroutine. loadSubscriptions fetches product details
 * from a single shared BillingRepository and writes the prices and the savings label into the
 * binding. It also records the yearly trial period in a companion field. handlePurchase
 * acknowledges a completed purchase, reports revenue and analytics, stores the subscribed flag and
 * restarts at StartActivity. Prices are held in major currency units, converted from micros by
 * dividing by 1,000,000.
 */
package ai.prinolix.background.ui.inap_purchase

import ai.prinolix.ads.AdCallback
import ai.prinolix.ads.AdManager
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.BundleEvent
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.analytics.di.managers.SingularManager
import ai.prinolix.background.Adapters.ConcatenatedAdapter
import ai.prinolix.background.Adapters.OverlayClickListener
import ai.prinolix.background.R
import ai.prinolix.background.activities.BaseActivity
import ai.prinolix.background.activities.StartActivity
import ai.prinolix.background.databinding.ActivityPurchaseBinding
import ai.prinolix.background.ui.ps_feature.FeatureItemsFactory
import ai.prinolix.background.utilities.BitmapUtils
import ai.prinolix.payments.implementation.BillingRepository
import ai.prinolix.payments.models.ErrorResult
import ai.prinolix.payments.models.ProductItem
import ai.prinolix.payments.models.PurchaseInfo
import ai.prinolix.payments.models.SuccessResult

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.GridLayoutManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tapjoy.internal.h3
import com.tapjoy.internal.p3

import java.time.Period
import javax.inject.Inject

import kotlin.math.ceil

class PurchaseActivity : BaseActivity(10) {

    /**
     * Used as the event name for the screen-open event and as a parameter of logScreenEvent's
     * events.
     */
    private val TAG = "PurchaseActivity"

    private val viewModel: InAppPurchaseViewModel by viewModels()

    lateinit var binding: ActivityPurchaseBinding
    lateinit var paymentClient: BillingRepository
    lateinit var skuViewHolderList: List<PlanItem>
    /**
     * Stays null until a SuccessResult arrives, then holds every returned product keyed by SKU.
     */
    var skuDetailsMap: Map<String, ProductItem>? = null

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var googleManager: AdManager

    @Inject
    lateinit var singularAnalytic: SingularManager

    /** The activity component's entry point for this screen. */
    interface PurchaseEntryPoint : PurchaseComponent

    // The names BaseActivity injects into.
    var adManager: AdManager
        get() = googleManager
        set(value) { googleManager = value }
    /**
     * Both properties read and write the injected fields, so setting either name replaces the same
     * instance that the rest of the activity uses.
     */
    var singularManager: SingularManager
        get() = singularAnalytic
        set(value) { singularAnalytic = value }

    /**
     * Sent as the productId parameter of the purchase event; it is never reassigned in this class.
     */
    var productId: String? = "yearly_subscription"
    /**
     * Both start at 0.0 and are overwritten only when the matching SKU is present in the fetched
     * results.
     */
    var weeklyPriceAmount: Double? = 0.0
    var yearlyPriceAmount: Double? = 0.0
    var origin: String = ""

    suspend fun loadSubscriptions() {
        // The payment client is created once and shared
        if (com.google.firebase.b.a_4 == null) {
            com.google.firebase.b.a_4 = BillingRepository(FeatureItemsFactory(applicationContext, 1))
        }
        val client = com.google.firebase.b.a_4!!
        paymentClient = client
        val result = h3.d(
            client,
            listOf("lifetime_subscription"),
            listOf("weekly_subscription", "autobackground_vyro_monthly_888131", "yearly_subscription")
        )
        // On a failed fetch the screen closes, using the fade transition from the finish override.
        if (result is ErrorResult) {
            Toast.makeText(this, "Failed to fetch subscription", Toast.LENGTH_SHORT).show()
            finish()
        } else if (result is SuccessResult) {
            // associateBy keeps the last product when two share a SKU.
            val products = (result.data as Iterable<ProductItem>).associateBy { it.skuDetails.sku }
            skuDetailsMap = products
            // An exception inside the loop is recorded to Crashlytics, and the remaining SKUs and
            // the savings label are skipped.
            try {
                for ((key, value) in products) {
                    when (key) {
                        "weekly_subscription" -> {
                            binding.weeklyPrice.text = value.skuDetails.price
                            weeklyPriceAmount = value.skuDetails.priceAmountMicros / 1000000.0
                        }
                        "lifetime_subscription" -> {
                            binding.lifetimePrice.text = value.skuDetails.price
                        }
                        "yearly_subscription" -> {
                            binding.yearlyPrice.text = value.skuDetails.price + "/Yearly"
                            yearlyPriceAmount = value.skuDetails.priceAmountMicros / 1000000.0
                            // The monthly figure comes from the yearly price, e.g. 29.99 / 12 =
                            // 2.499, shown as "USD 2.50/Month".
                            val monthly = yearlyPriceAmount!! / 12
                            binding.monthlyPrice.text = value.skuDetails.priceCurrencyCode + " " + String.format("%.2f", monthly) + "/Month"
                            freeTrialPeriod = value.skuDetails.freeTrialPeriod
                            // Index 0 is the YearlyPlanHolder built in onCreate, so
                            // skuViewHolderList must already be assigned when this runs.
                            val yearlyHolder = skuViewHolderList[0]
                            yearlyHolder.eventName = "IAP_12_Months_Plan"
                            yearlyHolder.refresh()
                        }
                    }
                }
                val weekly = weeklyPriceAmount
                if (weekly != null && yearlyPriceAmount != null) {
                    showSavingsPercentage(weekly, yearlyPriceAmount!!)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * The fade pair is applied after every finish, including the error path in loadSubscriptions.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        analytics.logEvent(CustomEvent(TAG, "IAP_Screen", 2))
        setContentView(binding.root)
        lifecycleScope.launch { billingConnectContinuation() }
        googleManager.prepare(this)

        val recyclerView = binding.featuresRecyclerView
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.setHasFixedSize(true)
        // Two columns with a fixed size; the items come from the view model's premium feature
        // list.
        recyclerView.adapter = ConcatenatedAdapter(viewModel.premiumFeatureArrayList(this), 0)

        val uri = Uri.parse("android.resource://" + packageName + "/2131951653")
        val videoView = binding.videoView
        videoView.setup(uri)
        videoView.setFrameVideoViewListener(androidx.work.t(2))

        // Order matters: loadSubscriptions expects the yearly holder at index 0.
        skuViewHolderList = listOf(
            YearlyPlanHolder(binding.yearlyPackage, binding.continueBtn, binding.extraView),
            PlanItem(binding.weekPackage, "weekly_subscription", "IAP_Weekly"),
            PlanItem(binding.lifetimePackage, "lifetime_subscription", "IAP_Lifetime")
        )
        // Continue and close share one listener class, told apart by the second argument.
        binding.continueBtn.setOnClickListener(PurchaseClickListener(this, 0))
        binding.closeBtn.setOnClickListener(PurchaseClickListener(this, 1))
        // Every plan row, including the yearly one, gets its click routed through an AdCallback
        // that wraps that row.
        for (planItem in skuViewHolderList) {
            val action = AdCallback(4, this, planItem)
            planItem.view.setOnClickListener(OverlayClickListener(action, 3))
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation)
    }

    /**
     * If acknowledgement succeeds but productItem is null, nothing happens: no toast, no analytics
     * and no navigation.
     */
    suspend fun handlePurchase(purchaseInfo: PurchaseInfo, productItem: ProductItem?) {
        val result = paymentClient.acknowledgePurchase(purchaseInfo)
        if (result is ErrorResult) {
            Toast.makeText(this, "Purchase failed", Toast.LENGTH_SHORT).show()
        } else if (result is SuccessResult && productItem != null) {
            // A null order ID throws IllegalStateException here, before any revenue or analytics
            // is sent.
            val orderId = checkNotNull(purchaseInfo.purchase.orderId) { "Pending transactions do not have an order id" }
            // Revenue is reported only for IDs of the form GPA. followed by four, four, four and
            // five uppercase hex digits; anything else is skipped silently.
            val validOrderId = if (Regex("^GPA\\.[A-F0-9]{4}-[A-F0-9]{4}-[A-F0-9]{4}-[A-F0-9]{5}$").matches(orderId)) orderId else null
            val skuDetails = productItem.skuDetails
            if (validOrderId != null) {
                singularAnalytic.trackRevenue(
                    skuDetails.priceCurrencyCode,
                    skuDetails.priceAmountMicros.toDouble() / 1000000,
                    skuDetails.title,
                    validOrderId
                )
            }
            Toast.makeText(this, "Your purchase was successful, restart app for changes to apply", Toast.LENGTH_SHORT).show()
            try {
                Period.parse(skuDetails.freeTrialPeriod).days.toString()
            } catch (e: Exception) {
            }
            val bundle = Bundle()
            bundle.putString("status", "Purchase")
            if (productId != null) {
                bundle.putString("productId", productId)
            }
            bundle.putString("origin", "Home")
            analytics.logEvent(BundleEvent("InAppPurchase", bundle))
            // Stores the subscribed flag, then sends the user back through StartActivity and
            // closes this screen.
            BitmapUtils.saveBooleanPreference(this, "KEY_SUBSCRIBED_VYRO", true)
            startActivity(Intent(this, StartActivity::class.java))
            finish()
        }
    }

    /**
     * Null names are dropped without logging.
     */
    fun logScreenEvent(str: String?) {
        if (str != null) {
            analytics.logEvent(CustomEvent(str, TAG, 1))
        }
    }

    fun showSavingsPercentage(weeklyPrice: Double, yearlyPrice: Double) {
        val weeksPerYear = 52.0
        try {
            // For example, weekly 2.99 and yearly 29.99 give 29.99 / 52 / 2.99 * 100 ≈ 19.29, so
            // 100 minus that is 80.71, and ceil makes it 81.
            val percentage = ceil(100 - yearlyPrice / weeksPerYear / weeklyPrice * 100).toInt()
            binding.saveText.text = getString(R.string.save) + " " + percentage + getString(R.string.annually)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Cannot calculate percentage ${e.printStackTrace()}"))
        }
    }

    companion object {
        /**
         * Static, so the yearly trial period set in loadSubscriptions stays visible to code
         * outside this activity instance.
         */
        @JvmField
        var freeTrialPeriod: String = ""
    }
}
