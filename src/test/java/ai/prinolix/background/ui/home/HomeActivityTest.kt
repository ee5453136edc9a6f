/*
 * Robolectric tests that drive the home screen through its real view binding: they tap cards and
 * buttons, then read the next started activity's intent to check where each tap leads and with
 * which "select_from" extra. Subscription state comes only from a shared-preferences flag written
 * before the activity is built. The main looper is idled after every build and tap so posted work
 * runs first. The camera test recreates the activity mid-capture and hands the result to the new
 * instance. The back-button test traps the process exit so the exit status can be checked.
 */
package ai.prinolix.background.ui.home

import ai.prinolix.background.R
import ai.prinolix.background.activities.GalleryActivity
import ai.prinolix.background.setting.SettingActivity
import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import ai.prinolix.background.ui.segmentation.ProcessingActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import android.widget.ImageButton
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.time.Duration
import ai.prinolix.background.forgetFileProviderRoots
import ai.prinolix.background.tapAtCentre
import ai.prinolix.background.topInWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * Advances the paused main looper by one second of virtual time, so that posted and
     * short-delayed tasks run before any assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * setup() moves the activity through create, start, post-create and resume; the idle
     * afterwards lets work posted during resume finish.
     */
    private fun home(intent: Intent? = null): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { idle() }

    /**
     * commit() writes synchronously, so the flag is stored before the next home() reads it; it has
     * no effect on an activity that already exists.
     */
    private fun subscribe() = RuntimeEnvironment.getApplication().getSharedPreferences("KEY_SUBSCRIBED_VYRO", 0)
        .edit().putBoolean("KEY_SUBSCRIBED_VYRO", true).commit()

    /**
     * Returns and removes the next queued start intent, or null when the click started nothing, so
     * each call only sees intents from its own click.
     */
    private fun HomeActivity.click(view: View): Intent? {
        view.performClick()
        idle()
        return shadowOf(this).nextStartedActivity
    }

    /**
     * The !! makes the test fail if the started intent has no explicit component.
     */
    private fun Intent.target() = component!!.className

    @Test
    fun cardsOpenGallerySettingsAndThePaywallForANonSubscriber() {
        val home = home()
        val binding = home.getBinding()
        assertEquals(View.VISIBLE, binding.premiumBtn.visibility)
        // The camera and gallery cards are laid out below the toolbar, each with its label.
        val appBar = binding.toolbar.parent as View
        // Bottom edge of the toolbar's parent in window coordinates; each card must start at or
        // below it.
        val belowToolbar = appBar.topInWindow() + appBar.height
        for (card in listOf(binding.imageSelectionCard.cardButton, binding.imageSelectionCard.cardContainer)) {
            assertTrue(card.width > 0 && card.topInWindow() >= belowToolbar)
            // Child 1 of each card is taken to be its label, so it must be a TextView with visible
            // text.
            assertTrue((card.getChildAt(1) as TextView).run { text.isNotEmpty() && width > 0 })
        }
        val gallery = home.click(binding.imageSelectionCard.cardContainer)!!
        assertEquals(GalleryActivity::class.java.name, gallery.target())
        assertEquals("select_bg", gallery.getStringExtra("select_from"))
        assertEquals(PurchaseActivity::class.java.name, home.click(binding.premiumBtn)!!.target())
        assertEquals(SettingActivity::class.java.name, home.click(navigationButton(home))!!.target())

        // The object remover is for subscribers: the go-pro dialog's button opens the paywall.
        assertNull(home.click(binding.objectRemoverWrapper))
        val goPro = ShadowDialog.getLatestDialog()
        assertTrue(goPro.isShowing)
        // Searches the dialog's whole view tree for its only MaterialButton and taps it.
        goPro.window!!.decorView.views().first { it is MaterialButton }.performClick()
        idle()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(home).nextStartedActivity.target())
    }

    /**
     * Pre-order flattening of the tree, the view itself first and then each child's subtree in
     * child order.
     */
    private fun View.views(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

    private fun navigationButton(home: HomeActivity): View {
        val toolbar = home.getBinding().toolbar
        // Returns the toolbar's first ImageButton child, which the test taps to reach the settings
        // screen.
        return (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }
    }

    @Test
    fun subscriberGetsTheObjectRemoverAndNoPremiumButton() {
        subscribe()
        val home = home()
        assertEquals(View.GONE, home.getBinding().premiumBtn.visibility)
        val next = home.click(home.getBinding().objectRemoverWrapper)!!
        assertEquals(GalleryActivity::class.java.name, next.target())
        assertEquals("select_object_remover", next.getStringExtra("select_from"))
    }

    @Test
    fun paywallOpensAtLaunchOnlyWhenTheCallerAskedForIt() {
        assertNull(shadowOf(home()).nextStartedActivity)
        val asked = home(Intent().putExtra("is_iap_shown", true))
        assertEquals(PurchaseActivity::class.java.name, shadowOf(asked).nextStartedActivity.target())
    }

    @Test
    fun cameraCaptureGoesThroughTheFileProviderToProcessing() {
        // Clears the FileProvider's cached roots so the capture URI is built for this test's
        // application.
        forgetFileProviderRoots()
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup().also { idle() }
        val capture = controller.get().click(controller.get().getBinding().imageSelectionCard.cardButton)!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", output.scheme)
        assertEquals("ai.prinolix.background.provider", output.authority)

        // Home is recreated while the camera app is open; the camera app then writes the picture
        // into the shared file and reports success.
        val home = controller.recreate().get().also { idle() }
        // The URI's last segment is taken as a file name directly inside the cache directory;
        // writing three bytes there stands in for the camera app's output.
        File(home.cacheDir, output.lastPathSegment!!).writeBytes(byteArrayOf(1, 2, 3))
        // Delivers RESULT_OK with no data intent, so the picture can only be found through the
        // saved file.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null)
        idle()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(ProcessingActivity::class.java.name, next.target())
        assertEquals("select_camera", next.getStringExtra("select_from"))
    }

    @Test
    fun backShowsTheExitDialogWhoseNoKeepsHomeAndYesEndsTheApp() {
        val home = home()
        home.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(home.isFinishing)
        dialog.requireViewById<View>(R.id.dialogExitLayoutNo).tapAtCentre()
        assertFalse(dialog.isShowing)
        assertFalse(home.isFinishing)
        // Tapping No closes the dialog, keeps the activity open and logs the cancel event.
        assertTrue(FirebaseAnalytics.getLoggedEvents().any { it.name == "HS_Back_Button_cancel" })

        home.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        // Tapping Yes ends the process with status 0, so the tap runs inside catchExit.
        val exitStatus = catchExit { exit.requireViewById<View>(R.id.dialogExitLayoutYes).tapAtCentre() }
        assertEquals(0, exitStatus)
        assertTrue(home.isFinishing)
    }

    /** Runs [block], which ends the process; returns the exit status instead of ending the test JVM. */
    @Suppress("DEPRECATION", "removal")
    private fun catchExit(block: () -> Unit): Int? {
        // Throwing a SecurityException from checkExit stops System.exit before the JVM halts, and
        // the status travels out in the exception.
        class Exit(val status: Int) : SecurityException()
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            /**
             * An empty checkPermission allows every other check, including the setSecurityManager
             * call that restores the previous manager.
             */
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) = throw Exit(status)
        })
        try {
            block()
        } catch (e: Exit) {
            return e.status
        } finally {
            System.setSecurityManager(previous)
        }
        // Reached only when the block returns without trying to exit.
        return null
    }
}
