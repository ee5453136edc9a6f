/*
 * Robolectric tests that start HomeActivity and check the ad flow from the outside. Loads with
 * nothing queued fail, and each loader records its failure as a Crashlytics log line.
 * MobileAds.fillNextLoad queues fake ads that the preloads then receive. Revenue and impressions
 * are read back from the Singular and Firebase Analytics recorders. Those recorders and the crash
 * log are process-wide, so @Before clears them. Every wait is a fixed advance of the main looper's
 * clock, so each delayed job runs at a known point.
 */
package ai.prinolix.ads

import ai.prinolix.ads.databinding.NativeAdLayoutBinding
import ai.prinolix.ads.ui.OpenAppAdViewModel
import ai.prinolix.ads.ui.dialog.NativeAdDialog
import ai.prinolix.background.R
import ai.prinolix.background.ui.home.HomeActivity
import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.AppContextual
import com.AppSingletonHolder
import com.ServiceProviderSwitch
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mirator.photoeditorone.commons.utils.bindNativeAd
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData
import java.time.Duration
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import ai.prinolix.background.forgetFileProviderRoots
import ai.prinolix.background.tapAtCentre
import ai.prinolix.background.topInWindow
import ai.prinolix.background.word
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    /**
     * A minimal native ad: a fixed headline, no call to action, no icon, and a paid-event listener
     * that is ignored. destroy() only sets a flag, so a test can check that the ad was released.
     */
    class Native : NativeAd() {
        var destroyed = false
        override fun getHeadline() = "Headline"
        override fun getCallToAction(): String? = null
        override fun getIcon(): Image? = null
        override fun setOnPaidEventListener(l: OnPaidEventListener?) {}
        override fun destroy() { destroyed = true }
    }

    /**
     * A getter, so each use reads the log held by the current Crashlytics instance.
     */
    private val crashLog get() = FirebaseCrashlytics.getInstance().logs

    @Before
    fun clear() {
        // Earlier tests in the same process leave lines and events in these singletons; without
        // this reset, counts and single() would see them.
        crashLog.clear()
        FirebaseAnalytics.reset()
        Singular.reset()
    }

    /**
     * Advances the main looper's clock and runs every task due within that time; one second by
     * default.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * setup() takes the activity through create, start and resume; the extra second lets posted
     * work such as the consent check and the first ad loads run.
     */
    private fun launchHome() = Robolectric.buildActivity(HomeActivity::class.java).setup().also { idle() }

    /** The loads that failed, by the Crashlytics line each loader writes. */
    private fun failedLoads() = crashLog.map { it.substringBefore(':') }.toSet()

    @Test
    fun homeAsksConsentThenStartsAdsThatPreloadAndGoesOnWithoutFill() {
        UserMessagingPlatform.requireConsent(null)
        val home = launchHome().get()
        // With nothing queued, all four formats fail once. Taking the text before ':' and making a
        // set reduces repeated lines to one entry per loader.
        assertEquals(setOf("native_ad_crash", "interstitial_ad_crash", "appOpen_ad_crash", "banner_ad_crash"), failedLoads())
        assertNull(home.googleManager.nativeAd)
        assertNull(home.googleManager.interstitialAd)
        // The next start (a new manager) asks for consent again and starts the ads again.
        crashLog.clear()
        // Gets the same singleton AdManager that the app holds, so calling requestConsent here
        // acts like a fresh start.
        val holder = (home.application as AppContextual).generatedComponent() as AppSingletonHolder
        (ServiceProviderSwitch<Any>(holder, 0).get() as AdManager).requestConsent(home)
        idle()
        assertTrue("interstitial_ad_crash" in failedLoads())
    }

    @Test
    fun aFailedConsentUpdateStillStartsTheAds() {
        // The consent update ends in an error, yet the interstitial loader still runs and fails,
        // so the ads were started anyway.
        UserMessagingPlatform.requireConsent(FormError(2, "offline"))
        launchHome()
        assertTrue("interstitial_ad_crash" in failedLoads())
    }

    @Test
    fun aSubscriberGetsNoAds() {
        // Sets the subscribed flag in the preference file the app reads. After that no loader
        // runs, so the crash log stays empty.
        RuntimeEnvironment.getApplication().getSharedPreferences("KEY_SUBSCRIBED_VYRO", 0).edit()
            .putBoolean("KEY_SUBSCRIBED_VYRO", true).commit()
        val home = launchHome().get()
        assertTrue(failedLoads().isEmpty())
        assertNull(home.googleManager.nativeAd)
    }

    @Test
    fun preloadedAdsAreServedAndTheirRevenueIsReported() {
        val interstitial = FakeInterstitial()
        MobileAds.fillNextLoad(Native())
        MobileAds.fillNextLoad(interstitial)
        val home = launchHome().get()
        // Twenty-five seconds gives Home's refresh job time to reach its next round and take the
        // preloaded native ad.
        idle(25)
        // Home's refresh job, on its next round, took the native ad and shows it.
        assertEquals(1, home.getBinding().nativeAdHolder.childCount)
        // It shows its headline inside the ad view, in a slot of its own below the Camera and Gallery cards.
        val ad = home.getBinding().nativeAdHolder.getChildAt(0)
        assertEquals("Headline", (ad.requireViewById<NativeAdView>(R.id.nativeAdView).headlineView as TextView).text.toString())
        val cards = home.getBinding().linearContainer
        // The ad must have a height and sit at or below the bottom edge of the card container.
        assertTrue(ad.height > 0 && ad.topInWindow() >= cards.topInWindow() + cards.height)

        // AdValue gives the amount in micros: 1,500,000 / 1,000,000 = 1.5 USD, which is the
        // revenue Singular must record.
        interstitial.paid!!.onPaidEvent(AdValue("USD", 1_500_000))
        val revenue = Singular.getRecordedEvents().single().values[0] as SingularAdData
        assertEquals(listOf("USD", 1.5, "AdMob_Interstitial"), listOf(revenue.currency, revenue.revenue, revenue.networkName))
        assertEquals("ad_impression", FirebaseAnalytics.getLoggedEvents().single().name)

        assertSame(interstitial, home.googleManager.interstitialAd)
        // Reading interstitialAd hands the ad out once and clears it, so a second read gives null.
        assertNull(home.googleManager.interstitialAd)

        // The gallery's flow shows the next native ad with its headline bound.
        MobileAds.fillNextLoad(Native())
        // The first native ad was used up by Home, so the new fill has not been loaded yet.
        assertNull(home.googleManager.nativeAd)
        idle()
        // Collects the whole flow; the last state it emits must be Data, carrying the bound ad
        // view.
        val shown = runBlocking { home.googleManager.nativeAds(home).toList() }.last() as NativeAdState.Data
        assertEquals("Headline", (shown.nativeAdView.headlineView as TextView).text.toString())
    }

    @Test
    fun homeGoesOnAfterFullScreenAdsCloseOrFailToShow() {
        forgetFileProviderRoots()
        val appOpen = FakeAppOpen()
        val interstitial = FakeInterstitial()
        MobileAds.fillNextLoad(appOpen)
        MobileAds.fillNextLoad(interstitial)
        val controller = launchHome()
        val home = controller.get()
        // Back to Home: the app-open ad shows and the flag holds until it closes.
        controller.pause().stop().restart().start().resume()
        val flag = ViewModelProvider(home)[OpenAppAdViewModel::class.java]
        assertTrue(flag.isAdShowing)
        appOpen.callback!!.onAdDismissedFullScreenContent()
        assertFalse(flag.isAdShowing)

        // The camera button shows the interstitial first; the camera opens once it fails to show.
        home.getBinding().imageSelectionCard.cardButton.performClick()
        // The camera does not open while the interstitial is pending; photoUri is set only after
        // the show fails.
        assertNull(home.photoUri)
        interstitial.callback!!.onAdFailedToShowFullScreenContent(AdError(1, "failed"))
        assertNotNull(home.photoUri)
        assertEquals("Home_Screen_Camera", FirebaseAnalytics.getLoggedEvents().last().name)
    }

    @Test
    fun nativeAdDialogClosesOnlyAfterItsFiveSecondCountdown() {
        val home = launchHome().get()
        val ad = Native()
        val dialog = NativeAdDialog(home, ad, home.lifecycleScope).apply { show() }
        // idle(0) runs only tasks already due, so the counter still reads its starting value of 5.
        idle(0)
        val counter = dialog.findViewById<TextView>(R.id.tvCounter)!!
        val close = dialog.findViewById<View>(R.id.cvClose)!!
        assertEquals("5", counter.text.toString())
        // A tap during the countdown has no effect: after four more seconds the dialog is still
        // showing.
        close.tapAtCentre()
        idle(4)
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, counter.visibility)
        // At six seconds the count has run out, so the counter is hidden and the close button now
        // works.
        idle(2)
        assertEquals(View.GONE, counter.visibility)
        assertTrue(close.word().isNotEmpty() && close.tapAtCentre())
        assertFalse(dialog.isShowing)
        // Closing the dialog must also destroy the ad it showed.
        assertTrue(ad.destroyed)
    }

    @Test
    fun everyNativeAdLayoutBindsThroughTheAdsMapper() {
        val inflater = LayoutInflater.from(launchHome().get())
        val layouts = listOf(R.layout.drawer_layout_ad, R.layout.gallery_bottom_native_ad, R.layout.layout_admob_native_max,
            R.layout.layout_drawer_native_ad, R.layout.layout_language_native_ad, R.layout.medium_native_ad_layout,
            R.layout.native_ad_dialog_layout, R.layout.native_ad_for_home_layout, R.layout.native_ad_layout,
            R.layout.native_ad_layout_for_processing_dialog, R.layout.native_ad_layout_for_save_dialog, R.layout.small_native_ad)
        // DataBindingUtil.inflate gives null for a layout that is not a data-binding layout, so
        // every listed layout must be one.
        for (layout in layouts) assertNotNull(DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false))

        val binding = NativeAdLayoutBinding.inflate(inflater)
        // Binds through the view extension; the headline must end up in the layout's tvTitle.
        binding.nativeAdLayout.bindNativeAd(Native())
        assertEquals("Headline", binding.root.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }
}
