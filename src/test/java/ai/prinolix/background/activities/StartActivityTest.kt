package ai.prinolix.background.activities

import ai.prinolix.ads.FakeInterstitial
import ai.prinolix.background.Fragments.dialog.error.ErrorDialog
import ai.prinolix.background.R
import ai.prinolix.background.forgetFileProviderRoots
import ai.prinolix.background.tapAtCentre
import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.ui.home.HomeActivity
import ai.prinolix.background.ui.segmentation.ProcessingActivity
import ai.prinolix.background.utilities.ImageSaver
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.AppContextual
import com.AppSingletonHolder
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorrivel.RenderableContinuation
import com.singular.sdk.Singular
import java.io.File
import java.io.IOException
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    /** The interstitial wait runs on real time (launchWhenResumed delays on the default executor). */
    private fun settle(seconds: Int = 45) = repeat(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(200)
    }

    private fun launch(intent: Intent, seconds: Int = 45): StartActivity {
        val activity = Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
        settle(seconds)
        return activity
    }

    private fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    /** A shared image, as another app hands it over: a content Uri with a display name. */
    private fun share(): Intent {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "shared.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        forgetFileProviderRoots()
        // The authority must match the provider declared in the manifest, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "ai.prinolix.background.provider", file)
        return Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
    }

    private fun dialogButton(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)!!

    /** The action button of the snackbar that the start shows, found by its text. */
    private fun snackbarAction(activity: Activity, text: String): View {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // The last match is taken. last() throws when no view shows the text, which fails the
        // test.
        return found.last()
    }

    @Before
    fun noSessionYet() {
        // These fields are static and outlive a test, so each test starts with no image session.
        ImageResizeRepository.imagePath = null
        ImageResizeRepository.imageUri = null
    }

    @Test
    fun appStartInjectsTheGraphAppliesTheCipherConfigAndStartsSingular() {
        val app = RuntimeEnvironment.getApplication() as AppContextual
        settle()
        assertSame(app, AppContextual.instance)
        assertTrue(app.cipherInitializer.configFlow.value is RenderableContinuation)
        assertTrue(Singular.isInitialized())
    }

    @Test
    fun launcherOpensTheLanguagePickerOnTheFirstRunAndHomeAfterIt() {
        val first = shadowOf(launch(launcher())).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, first.component!!.className)
        // The second launch runs against the preferences that the first launch wrote.
        val second = shadowOf(launch(launcher())).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, second.component!!.className)
    }

    @Test
    fun sharedImageStartsASessionAndOpensProcessing() {
        val next = shadowOf(launch(share())).nextStartedActivity
        assertEquals(ProcessingActivity::class.java.name, next.component!!.className)
        assertNotNull(ImageResizeRepository.imagePath)
    }

    @Test
    fun startRefreshesTheSubscriptionFromTheStoreWhichReportsNoPurchase() {
        val app = RuntimeEnvironment.getApplication()
        // The stored subscribed flag is set to true so that the test can show the start overwrites
        // it with the store's answer.
        app.getSharedPreferences("KEY_SUBSCRIBED_VYRO", 0).edit().putBoolean("KEY_SUBSCRIBED_VYRO", true).commit()
        launch(launcher())
        assertFalse(ImageSaver.isSubscribed(app))
    }

    @Test
    fun aSecondSharedImageAsksWhetherToDiscardThePreviousOne() {
        // Setting both the path and the Uri makes the start see an image session already open.
        ImageResizeRepository.imagePath = "/previous.png"
        ImageResizeRepository.imageUri = Uri.parse("file:///previous.png")
        val keep = launch(share())
        assertTrue(ShadowDialog.getLatestDialog() is ErrorDialog)
        // Keeping the previous image reopens the editor with it and leaves the session in place
        // for the next launch.
        dialogButton(R.id.negativeButton).tapAtCentre()
        assertEquals(EditActivity::class.java.name, shadowOf(keep).nextStartedActivity.component!!.className)
        val discard = launch(share())
        dialogButton(R.id.positiveButton).tapAtCentre()
        settle(2)
        val next = shadowOf(discard).nextStartedActivity
        assertEquals(ProcessingActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("REFRESH", false))
        // Each shared image is kept in a file of its own, though both have the same extension.
        assertEquals(2, File(discard.filesDir, "png").list()!!.size)
    }

    @Test
    fun aFailedCipherConfigOffersExitOrRetryAndTheStartThenWaitsForTheInterstitial() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val interstitial = FakeInterstitial()
        MobileAds.fillNextLoad(interstitial)
        // Every remote config fetch fails until this is reset; the finally block resets it even
        // when an assertion fails.
        remoteConfig.failFetches(IOException("offline"))
        try {
            val exit = Robolectric.buildActivity(StartActivity::class.java, launcher()).setup()
            settle(2)
            val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.titleView)!!.text
            assertEquals(exit.get().getString(R.string.cipher_key_failed_title), title)
            dialogButton(R.id.negativeButton).tapAtCentre()
            assertTrue(exit.get().isFinishing)
            // The exited start is torn down so that only the retry's dialog and activity remain.
            exit.pause().stop().destroy()
            val retry = launch(launcher(), 2)
            // The failure is cleared before the tap so that the retried fetch succeeds.
            remoteConfig.failFetches(null)
            dialogButton(R.id.positiveButton).tapAtCentre()
            settle(3)
            assertTrue(retry.getSharedPreferences("__ROOT_KEY_VALUE", 0).contains("__ROOT_KEY_VALUE"))
            // Three seconds after the retry the interstitial wait is still running.
            assertFalse(interstitial.shown)
            settle()
            assertTrue(interstitial.shown)
            // Nothing is started while the interstitial is on screen. The picker opens only after
            // it is dismissed.
            assertNull(shadowOf(retry).nextStartedActivity)
            interstitial.callback!!.onAdDismissedFullScreenContent()
            settle(2)
            assertEquals(LanguageActivity::class.java.name, shadowOf(retry).nextStartedActivity.component!!.className)
        } finally {
            remoteConfig.failFetches(null)
        }
    }

    @Test
    fun anUpdateFromTheStoreIsOfferedRetriedAfterAFailureAndInstalledOnceDownloaded() {
        val app = RuntimeEnvironment.getApplication() as AppContextual
        // Version code 2 is offered as an available update.
        val store = FakeAppUpdateManager(app).apply { setUpdateAvailable(2) }
        (app.generatedComponent() as AppSingletonHolder).appUpdateManagerProvider.get().appUpdateManager = store
        val start = launch(launcher(), 2)
        assertTrue(store.isConfirmationDialogVisible)
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadFails()
        settle(1)
        // A failed download leaves a snackbar whose Retry action asks for the update again.
        snackbarAction(start, "Retry").performClick()
        settle(1)
        assertTrue(store.isConfirmationDialogVisible)
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        settle(1)
        // Once the download is complete, Install completes the update, which the fake shows as its
        // install splash.
        snackbarAction(start, "Install").performClick()
        assertTrue(store.isInstallSplashScreenVisible)
    }
}
