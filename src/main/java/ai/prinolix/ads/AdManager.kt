/*
 * Gates ad access on subscription status and user consent, sets up Google Mobile Ads with one
 * holder per ad format, and hands native and interstitial ads to callers. Setup starts from
 * requestConsent, which builds an AdHolderAccessor of kind 3 whose call reaches the private
 * initialize through the companion object. Reads go through runSafely with AdHolderAccessor kinds
 * 2 and 1, so they give null while the user is subscribed, while the holders are still null, or
 * when the read throws. The initialized flag is set only after every holder has been created, and
 * later setup calls then return early.
 */
package ai.prinolix.ads

import ai.prinolix.adapter.ActivityCallbackAdapter
import ai.prinolix.ads.newStrategy.AdStrategy
import ai.prinolix.ads.ump.AdUmpListener
import ai.prinolix.ads.ump.ConsentFailureListener
import ai.prinolix.ads.ump.ConsentManager
import ai.prinolix.ads.ump.StoreInitializer
import ai.prinolix.ads.utils.AdUnit
import ai.prinolix.background.R
import ai.prinolix.analytics.di.managers.SingularManager
import ai.prinolix.background.di.SubscriptionChecker
import android.app.Activity
import android.content.Context
import com.downloader.internal.b
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import ai.prinolix.ads.ui.extensions.FullScreenCallbackAdapter
import com.mirator.photoeditorone.commons.utils.bindNativeAd
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.atomic.AtomicBoolean

class AdManager(
    internal val context: Context,
    private val isSubscribed: SubscriptionChecker,
    private val consentManager: ConsentManager,
    internal val singularAnalytics: SingularManager
) {
    internal var nativeAdHolder: b<*>? = null
    internal var interstitialAdHolder: b<*>? = null
    internal var appOpenAdHolder: b<*>? = null

    // Tracks whether the ads SDK and holders were already set up
    private val initialized = AtomicBoolean(false)

    private val testDeviceIds = listOf("B3EEABB8EE11C2BE770B684D95219ECB")

    private fun initialize() {
        // isSubscribed() may give null, which counts as not subscribed here.
        if (isSubscribed() == true || initialized.get()) return

        // Initialize Google Mobile Ads SDK
        MobileAds.initialize(context)
        nativeAdHolder = createAdHolder(NativeAdBuilderFactory,
            AdUnit.NATIVE
        )
        interstitialAdHolder = createAdHolder(InterstitialAdBuilderFactory,
            AdUnit.INTERSTITIAL
        )
        appOpenAdHolder = createAdHolder(AppOpenAdBuilderFactory,
            AdUnit.OPEN
        )
        createAdHolder(BannerAdBuilderFactory,
            AdUnit.BANNER
        )

        // Set initialized flag to true after successful initialization
        initialized.set(true)
    }

    private fun <T : AdStrategy> createAdHolder(
        builderFactory: (Context, String) -> T,
        adUnit: AdUnit,
    ): b<*> {
        val strategy = builderFactory(context, adUnit.adUnitId)

        // The callback gets both this manager and its own strategy, and it is attached before the
        // strategy is wrapped.
        strategy.callback = AdCallback(0, this, strategy)

        return b(strategy)
    }

    fun getNativeAd(): NativeAd? {
        // Kind 2 selects the native holder; if runSafely gives null, the cast also gives null.
        return runSafely(AdHolderAccessor(this, 2)) as NativeAd?
    }

    fun getInterstitialAd(): InterstitialAd? {
        return runSafely(AdHolderAccessor(this, 1)) as InterstitialAd?
    }

    val nativeAd: NativeAd? @JvmName("nativeAdValue") get() = getNativeAd()

    val interstitialAd: InterstitialAd? @JvmName("interstitialAdValue") get() = getInterstitialAd()

    fun interstitialAd(): InterstitialAd? = getInterstitialAd()

    /** The native ad as a view to show: Loading first, then Data once an ad has loaded. */
    fun nativeAds(activity: Activity): Flow<NativeAdState> = flow {
        // Loading is emitted before the ad is read, so collectors always see it first; with no ad
        // the flow completes without a Data value.
        emit(NativeAdState.Loading)
        val ad = getNativeAd()
        if (ad != null) {
            // The view is inflated with a null parent, so the root's layout params from XML are
            // not applied.
            val adView = activity.layoutInflater.inflate(R.layout.gallery_bottom_native_ad, null) as NativeAdView
            emit(NativeAdState.Data(adView.apply { bindNativeAd(ad) }))
        }
    }

    /** Shows the loaded interstitial, if any, and runs [action] once it closes or at once. */
    fun g(activity: Activity, show: Boolean, action: () -> Any?) {
        val ad = getInterstitialAd()
        // When show is false or no interstitial is loaded, action runs at once and nothing is
        // shown.
        if (!show || ad == null) {
            action()
            return
        }
        // The callback is set before show so it is in place for the ad's full-screen events.
        ad.fullScreenContentCallback = FullScreenCallbackAdapter(1, null, action)
        ad.show(activity)
    }

    /**
     * All four public entry points delegate to requestConsent.
     */
    fun initialize(activity: Activity) = requestConsent(activity)

    fun prepare(activity: Activity) = requestConsent(activity)

    fun register(activity: Activity) = requestConsent(activity)

    fun attach(activity: Activity) = requestConsent(activity)

    private fun <T> runSafely(block: () -> T?): T? {
        return runCatching {
            // The subscription check sits inside runCatching, so an exception from isSubscribed
            // also ends in null.
            if (isSubscribed() == true) null else block()
        }.getOrNull()
    }

    fun requestConsent(activity: Activity) {
        if (isSubscribed() == true) return

        val consentCallback = AdHolderAccessor(this, 3)

        val onConsentError = ActivityCallbackAdapter(this, 1)

        // The default of true means a missing key counts as requested, and null proceeds too; only
        // a stored false skips the consent flow.
        val consentRequested: Boolean? = consentManager.prefs.get("admob_consent_requested", true)
        if (consentRequested == null || consentRequested) {
            val onSuccess = StoreInitializer(consentCallback, 0)
            // If consent is already granted, proceed with initialization
            if (consentManager.consentInformation.canRequestAds()) {
                // consentCallback is also passed to AdUmpListener below, so setup can be reached
                // twice; the initialized check makes the later run return early.
                onSuccess.invoke()
            }

            // Always request consent information
            consentManager.consentInformation.requestConsentInfoUpdate(
                activity,
                consentManager.requestParameters,
                AdUmpListener(0, consentManager, activity, consentCallback),
                ConsentFailureListener(
                    onConsentError
                )
            )
        }
    }

    companion object {
        /**
         * Gives AdHolderAccessor a way to reach the private initialize.
         */
        internal fun initialize(manager: AdManager) {
            manager.initialize()
        }
    }
}
