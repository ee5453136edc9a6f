package ai.prinolix.background.ui.segmentation

import ai.prinolix.background.Fragments.dialog.ErrorDialog
import ai.prinolix.background.Fragments.dialog.ProcessingDialog
import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.Repositories.segmentation.SegmentationErrorHandler
import ai.prinolix.background.Repositories.segmentation.SegmentationSource
import ai.prinolix.background.activities.EditActivity
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.tapAtCentre
import ai.prinolix.background.ui.home.HomeActivity
import ai.prinolix.background.utilities.BitmapUtils
import ai.prinolix.background.utilities.face_detection.FaceDetectionContext
import ai.prinolix.framework.api.service.ServiceClient
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import ai.prinolix.background.R
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting
import java.io.File
import java.time.Duration
import kotlinx.coroutines.isActive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import standin.InferenceServer

@RunWith(RobolectricTestRunner::class)
class ProcessingActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A fresh server for each test. Tests that stop it restart it themselves.
     */
    @Before fun startServer() { InferenceServer.start() }

    @After fun stopServer() = InferenceServer.stop()

    /**
     * A red square on black. A person has it in the upper half (the face detector's cue); an object
     * has a transparent upper half and the square below.
     */
    private fun picture(person: Boolean): File {
        // 60 x 60 pixels. The square covers columns 20..39 and rows 10..29 for a person or rows
        // 35..54 for an object, so for an object rows 0..29 are transparent.
        val bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)
        for (y in 0 until 60) for (x in 0 until 60) bitmap.setPixel(x, y, when {
            x in 20..39 && y in (if (person) 10..29 else 35..54) -> Color.RED
            !person && y < 30 -> Color.TRANSPARENT
            else -> Color.BLACK
        })
        // PNG is lossless, so the quality argument of 100 has no effect. The same file name is
        // overwritten on every call.
        return File(app.cacheDir, "picked.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** As the start screen hands a picked image over: its path and Uri, and REFRESH. */
    private fun launch(image: File?) = Robolectric.buildActivity(ProcessingActivity::class.java,
        Intent(app, ProcessingActivity::class.java).putExtra("REFRESH", true)).also {
        // Set inside also{}, so the static path and Uri are in place before setup() runs onCreate,
        // which reads them. A null image leaves both null.
        ImageResizeRepository.imagePath = image?.path
        ImageResizeRepository.imageUri = image?.let(Uri::fromFile)
    }.setup().get()

    /**
     * Up to 25 rounds, at most 25 s of looper time and 5 s of real time. done() is checked first,
     * so a condition that already holds costs no waiting.
     */
    private fun settleUntil(done: () -> Boolean) = repeat(25) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(200)
    }

    private fun errorDialog(activity: ProcessingActivity) =
        activity.supportFragmentManager.findFragmentByTag("ErrorDialog") as ErrorDialog?

    private fun openedEditor(activity: ProcessingActivity): Intent {
        // peek leaves the intent queued; nextStartedActivity then takes it.
        settleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(EditActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("REFRESH", false))
        assertNotNull(BitmapUtils.loadTransparentMask(app))
        return next
    }

    /** The cut-out keeps the square and drops the black ground. */
    private fun assertCutOut(squareY: Int) {
        val cutOut = BackgroundModel.getInstance().getTransparentBitmap(false)
        // (30, squareY) lies inside the square and must stay opaque. (5, 57) is black ground
        // outside it in both pictures and must be fully transparent.
        assertEquals(255, Color.alpha(cutOut.getPixel(30, squareY)))
        assertEquals(0, Color.alpha(cutOut.getPixel(5, 57)))
    }

    /** Native graphics, for the SRC_IN cut with the mask. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun objectIsCutOutWithTheServersMaskAfterProgressAndTheEditorOpens() {
        val activity = launch(picture(person = false))
        val progress = (activity.supportFragmentManager.findFragmentByTag("ProcessDialog") as ProcessingDialog).binding!!.linearProgressBar
        assertFalse(openedEditor(activity).getBooleanExtra("isObject", true))
        assertTrue(progress.progress > 0)
        // An object takes exactly one server request.
        assertEquals(1, InferenceServer.requests)
        assertCutOut(squareY = 45)
    }

    @Test
    fun personIsCutOutOnTheDevice() {
        openedEditor(launch(picture(person = true)))
        // The person picture never reaches the server.
        assertEquals(0, InferenceServer.requests)
        assertCutOut(squareY = 20)
    }

    @Test
    fun serverFailureShowsTheRetryDialogAndRetryProcessesAgain() {
        // Stopped before launch, so the first request fails and the retry dialog appears.
        InferenceServer.stop()
        val activity = launch(picture(person = false))
        settleUntil { errorDialog(activity) != null }
        // Restarted before Retry, so the relaunched run succeeds.
        InferenceServer.start()
        errorDialog(activity)!!.binding!!.positiveButton.tapAtCentre()
        assertTrue(activity.isFinishing)
        val retry = shadowOf(activity).nextStartedActivity
        assertEquals(ProcessingActivity::class.java.name, retry.component!!.className)
        // Robolectric records the retry intent without starting it, so it is launched here by
        // hand.
        openedEditor(Robolectric.buildActivity(ProcessingActivity::class.java, retry).setup().get())
    }

    @Test
    fun noImageShowsTheErrorDialogAndCancelGoesHome() {
        val activity = launch(null)
        settleUntil { errorDialog(activity) != null }
        val dialog = errorDialog(activity)!!
        // The card shows the failure's title and message and both labelled buttons.
        for (id in listOf(R.id.titleView, R.id.editTextView, R.id.positiveButton, R.id.negativeButton))
            assertTrue(dialog.requireView().findViewById<TextView>(id)!!.run { text.isNotEmpty() && width > 0 })
        dialog.binding!!.negativeButton.tapAtCentre()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // The flags must be exactly these two, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, home.flags)
    }

    @Test
    fun onDeviceFailureFallsBackToTheWholePictureAndEndsTheRun() {
        val model = BackgroundModel.getInstance()
        // assertSame below checks that this very bitmap object becomes the mask, not a copy of it.
        model.processedBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // Published where the processing callback looks up the current model.
        ImageResizeRepository.instance!!.value = model
        val viewModel = ModelProcessingViewModel(SegmentationSource(app), FaceDetectionContext(app), ServiceClient(app))
        // An active observer, as a screen would keep, so the LiveData has someone to deliver to.
        viewModel.drawableMask.observeForever {}
        val analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(MLImageSegmentationSetting.Factory().create())
        // The failure is reported straight to the handler, with no real analysis run.
        SegmentationErrorHandler(analyzer, ModelProcessingCallback(viewModel, app)).onFailure(Exception("analyzer failed"))
        assertSame(model.processedBitmap, viewModel.drawableMask.value)
        // After the fallback the view model's processing scope is cancelled.
        assertFalse(viewModel.processingScope.isActive)
    }

    @Test
    fun withoutNetworkTheServerIsNotCalledAndTheConnectionDialogRetries() {
        // Wi-Fi in the DISCONNECTED state is made the active network before launch, so the run
        // starts offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        val activity = launch(picture(person = false))
        settleUntil { errorDialog(activity) != null }
        assertEquals(0, InferenceServer.requests)
        val dialog = errorDialog(activity)!!
        assertEquals("Please check your internet connection.", dialog.binding!!.editTextView.text.toString())
        // The connection dialog's positive button relaunches processing.
        dialog.binding!!.positiveButton.performClick()
        assertEquals(ProcessingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
