package ai.prinolix.ads

import ai.prinolix.ads.newStrategy.AdStrategy
import ai.prinolix.analytics.AdImpressionEvent
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.background.ui.inap_purchase.PlanItem
import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import ai.prinolix.custom.ui.google.adapter.GoogleImageAdapter
import ai.prinolix.custom.data.network.models.google.GoogleImage
import com.google.android.gms.ads.AdValue
import vyro.networklibrary.data.remote.models.Valid
import ai.prinolix.custom.data.network.models.getDataOrNull

/**
 * One-argument callbacks of the ad flows, chosen by [kind]:
 * 0 reports the ad revenue of [target] (the AdManager) for the strategy [extra];
 * 4 selects the paywall plan [extra] on the PurchaseActivity [target];
 * 6 hands a web image search result to the GoogleImageAdapter [extra];
 * the others (3, 18 to 23) run the action [extra] once the ad job they wait on has completed.
 */
class AdCallback(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?
) : (Any?) -> Unit {

    /**
     * The casts of extra to typed lambdas cannot be checked at run time, so a wrong lambda type
     * fails only when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Each kind casts target, extra and p1 to its own types, and a mismatched argument throws
        // ClassCastException. Any kind not listed, known or not, treats extra as a no-argument
        // action and ignores p1.
        when (kind) {
            0 -> {
                val adValue = p1 as AdValue
                val manager = target as AdManager
                val strategy = extra as AdStrategy
                // AdMob reports revenue in micros of the currency unit.
                val revenue = adValue.valueMicros / 1_000_000.0
                // A valueMicros of 2_500_000 reports a revenue of 2.5 in currencyCode.
                manager.singularAnalytics.trackAdRevenue(strategy.strategyName, adValue.currencyCode, revenue)
                // Each paid event also logs one impression, through a tracker made for this call.
                AnalyticsTracker(manager.context).logEvent(AdImpressionEvent())
            }
            4 -> {
                val activity = target as PurchaseActivity
                val selected = extra as PlanItem
                // The comparison is by identity, so only the selected object itself is
                // highlighted. An equal but distinct PlanItem would not be.
                for (plan in activity.skuViewHolderList) {
                    if (plan === selected) plan.applySelectedBackground() else plan.applyUnselectedBackground()
                }
                // The purchase fields follow the plan that was tapped last.
                activity.productId = selected.skuKey
                activity.origin = selected.analyticsEventId
            }
            6 -> {
                // A web image search result: the spinner shows while loading, the offline layout
                // on failure, and the grid gets whatever images the result carries.
                val fragment = target as ai.prinolix.custom.ui.google.GoogleGalleryFragment
                val result = p1 as ai.prinolix.custom.data.network.models.Resource<List<GoogleImage>>
                // Every state other than Loading hides the spinner. When binding is null the views
                // are left alone, but the list is still submitted.
                fragment.binding?.progressBar?.visibility = if (result is ai.prinolix.custom.data.network.models.Resource.Loading) android.view.View.VISIBLE else android.view.View.GONE
                fragment.binding?.noInternetLayout?.visibility = if (result is ai.prinolix.custom.data.network.models.Resource.Invalid) android.view.View.VISIBLE else android.view.View.GONE
                (extra as GoogleImageAdapter).submitList(result.getDataOrNull())
            }
            else -> (extra as () -> Any?).invoke()
        }
    }
}
