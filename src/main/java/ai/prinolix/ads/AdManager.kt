package ai.prinolix.ads

import ai.prinolix.adapter.ActivityCallbackAdapter
import ai.prinolix.ads.newStrategy.AdStrategy
import ai.prinolix.ads.ump.AdUmpListener
import ai.prinolix.ads.ump.ConsentFailureListener
import ai.prinolix.ads.ump.ConsentManager
import ai.prinolix.ads.ump.StoreInitializer
import ai.prinolix.ads.utils.AdUnit
import ai.prinolix.analytics.di.managers.SingularManager
import ai.prinolix.background.di.SubscriptionChecker
import android.app.Activity
import android.content.Context
import com.downloader.internal.b
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import java.util.concurrent.atomic.AtomicBoolean

class AdManager(
    private val context: Context,
    private val isSubscribed: SubscriptionChecker,
    private val consentManager: ConsentManager,
    internal val singularAnalytics: SingularManager
) {
    /**
     * These holders stay null until initialize runs, so accessors return null before then.
     */
    internal var nativeAdHolder: b<*>? = null
    internal var interstitialAdHolder: b<*>? = null
    internal var appOpenAdHolder: b<*>? = null

    // Tracks whether the ads SDK and holders were already set up
    private val initialized = AtomicBoolean(false)

    private val testDeviceIds = listOf("B3EEABB8EE11C2BE770B684D95219ECB")

    private fun initialize() {
        // Subscribers never get the SDK started; repeated calls after success do nothing.
        if (isSubscribed() || initialized.get()) return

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
        // The banner holder is built for its side effects only; its result is not kept.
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
        val strategy = builderFactory(context, adUnit.id)

        // Paid events from every strategy go through AdCallback with tag 0.
        strategy.onPaid = AdCallback(0, this, strategy)

        return b(strategy)
    }

    fun getNativeAd(): NativeAd? {
        return runSafely(AdHolderAccessor(this, 2)) as NativeAd?
    }

    fun getInterstitialAd(): InterstitialAd? {
        return runSafely(AdHolderAccessor(this, 1)) as InterstitialAd?
    }

    private fun <T> runSafely(block: () -> T?): T? {
        return runCatching {
            // Subscription is checked on every read, and any exception from the block yields null.
            if (isSubscribed()) null else block()
        }.getOrNull()
    }

    fun requestConsent(activity: Activity) {
        if (isSubscribed()) return

        val consentCallback = AdHolderAccessor(this, 3)

        val onConsentError = ActivityCallbackAdapter(this, 1)

        // A missing preference defaults to true, so consent is requested unless the flag was
        // explicitly stored as false.
        val consentRequested: Boolean? = consentManager.prefs.get("admob_consent_requested", true)
        if (consentRequested == null || consentRequested) {
            val onSuccess = StoreInitializer(consentCallback, 0)
            // If consent is already granted, proceed with initialization
            if (consentManager.consentInformation.canRequestAds()) {
                // When ads are already allowed, initialization starts before the consent update
                // finishes.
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
        internal fun initialize(manager: AdManager) {
            manager.initialize()
        }
    }
}
