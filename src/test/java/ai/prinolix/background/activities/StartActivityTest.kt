package ai.prinolix.background.activities

import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.ui.home.HomeActivity
import ai.prinolix.background.ui.segmentation.ProcessingActivity
import ai.prinolix.background.utilities.ImageSaver
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import com.AppContextual
import com.lorrivel.RenderableContinuation
import com.singular.sdk.Singular
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    /** The interstitial wait runs on real time (launchWhenResumed delays on the default executor). */
    private fun settle() = repeat(45) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(200)
    }

    private fun launch(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
        settle()
        return activity
    }

    private fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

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
        val second = shadowOf(launch(launcher())).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, second.component!!.className)
    }

    @Test
    fun sharedImageStartsASessionAndOpensProcessing() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "shared.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        val next = shadowOf(launch(share)).nextStartedActivity
        assertEquals(ProcessingActivity::class.java.name, next.component!!.className)
        assertNotNull(ImageResizeRepository.imagePath)
    }

    @Test
    fun startRefreshesTheSubscriptionFromTheStoreWhichReportsNoPurchase() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("KEY_SUBSCRIBED_VYRO", 0).edit().putBoolean("KEY_SUBSCRIBED_VYRO", true).commit()
        launch(launcher())
        assertFalse(ImageSaver.isSubscribed(app))
    }
}
