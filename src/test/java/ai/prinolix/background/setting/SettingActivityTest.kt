package ai.prinolix.background.setting

import ai.prinolix.background.R
import ai.prinolix.background.tapAtCentre
import ai.prinolix.background.word
import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import ai.prinolix.background.ui.ps_feature.PSBottomSheetDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    /**
     * One looper second lets posted clicks and fragment transactions run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get().also { idle() }

    private fun SettingActivity.open(view: View): Intent {
        view.tapAtCentre()
        idle()
        return shadowOf(this).nextStartedActivity
    }

    /** The sheet's close shows its word, and a tap at its centre closes the sheet. */
    private fun assertClosedByItsCross(sheet: DialogFragment) {
        // The && skips the tap when the cross shows no word. The result of the tap is asserted as
        // well.
        assertTrue(sheet.requireView().requireViewById<View>(R.id.crossImg).run { word().isNotEmpty() && tapAtCentre() })
        idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun entriesOpenPremiumInstagramContactHelpRateAndMoreApps() {
        val settings = settings()
        val b = settings.getBinding()
        assertEquals(PurchaseActivity::class.java.name, settings.open(b.premiumLayout).component!!.className)
        val instagram = settings.open(b.instagramLayout)
        // The intent targets the Instagram app package and carries the web host as its data.
        assertEquals("com.instagram.android", instagram.`package`)
        assertEquals("www.instagram.com", instagram.data!!.host)
        val mail = settings.open(b.contactUsLayout)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals(HelpActvity::class.java.name, settings.open(b.helpLayout).component!!.className)
        assertEquals("market://details?id=ai.prinolix.background", settings.open(b.rateUsLayout).dataString)

        b.moreAppsLayout.performClick()
        idle()
        val sheet = settings.supportFragmentManager.findFragmentByTag("get_inspired") as GetInspiredDialog
        sheet.requireView().requireViewById<View>(R.id.getInspiredWrapper).tapAtCentre()
        idle()
        assertEquals("market", shadowOf(settings).nextStartedActivity.data!!.scheme)
        // Handing off to the store also dismisses the sheet.
        assertFalse(sheet.isAdded)
        // The sheet is opened again because the store link closed the first one.
        b.moreAppsLayout.performClick()
        idle()
        assertClosedByItsCross(settings.supportFragmentManager.findFragmentByTag("get_inspired") as DialogFragment)

        assertTrue(b.backBtn.run { word().isNotEmpty() && tapAtCentre() })
        assertTrue(settings.isFinishing)
    }

    @Test
    fun removeAdsSwitchOpensThePaywallForANonSubscriberAndIsLockedOnForASubscriber() {
        val settings = settings()
        val switch = settings.getBinding().removeAdsSwitch
        switch.tapAtCentre()
        // The switch falls back to unchecked for a non-subscriber, and the paywall opens instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(switch.isChecked)
        assertEquals(PurchaseActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        // The flag is set before a new settings screen is built, and the new screen shows the
        // switch locked on.
        RuntimeEnvironment.getApplication().getSharedPreferences("KEY_SUBSCRIBED_VYRO", 0)
            .edit().putBoolean("KEY_SUBSCRIBED_VYRO", true).commit()
        val subscriber = settings().getBinding().removeAdsSwitch
        assertTrue(subscriber.isChecked)
        assertFalse(subscriber.isEnabled)
    }

    @Test
    fun helpListsTheVideosItCanReachAndAContactRow() {
        val help = Robolectric.buildActivity(HelpActvity::class.java).setup().get()
        val list = help.requireViewById<RecyclerView>(R.id.helpRecyclerView)
        // This polls up to 20 rounds of 100 ms real time and 1 looper second until the list has
        // rows, and stops as soon as it has any.
        repeat(20) { if (list.adapter!!.itemCount == 0) { Thread.sleep(100); idle() } }
        // The content host is hidden by the cipher, so the video list request fails and only the
        // contact-us row is left.
        assertEquals(1, list.adapter!!.itemCount)
        val contact = list.getChildAt(0).requireViewById<Button>(R.id.helpContactButton)
        assertNotNull(contact)
        contact.tapAtCentre()
        assertEquals(Intent.ACTION_SENDTO, shadowOf(help).nextStartedActivity.action)
        assertTrue(help.requireViewById<View>(R.id.helpBackBtn).run { word().isNotEmpty() && tapAtCentre() })
        assertTrue(help.isFinishing)
    }

    @Test
    fun promoSheetOpensThePhotoStudioStorePage() {
        val host = settings()
        PSBottomSheetDialog().show(host.supportFragmentManager, "PSBottomSheetDialog")
        idle()
        val sheet = host.supportFragmentManager.findFragmentByTag("PSBottomSheetDialog") as PSBottomSheetDialog
        assertNotNull(sheet.utilities)
        sheet.requireView().requireViewById<View>(R.id.getPsAppBtn).tapAtCentre()
        idle()
        assertEquals("market", shadowOf(host).nextStartedActivity.data!!.scheme)
        assertFalse(sheet.isAdded)
        // A fresh sheet is shown because the store link dismissed the first one.
        assertClosedByItsCross(PSBottomSheetDialog().apply { show(host.supportFragmentManager, "PSBottomSheetDialog") }.also { idle() })
    }
}
