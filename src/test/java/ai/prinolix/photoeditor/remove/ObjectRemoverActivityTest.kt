package ai.prinolix.photoeditor.remove

import ai.prinolix.ads.AdManagerTest
import ai.prinolix.background.tapAtCentre
import ai.prinolix.background.word
import ai.prinolix.background.R
import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import ai.prinolix.framework.dialogs.StatusDialog
import ai.prinolix.framework.ui.taskbar.TaskbarState
import ai.prinolix.framework.utils.BooleanEvent
import ai.prinolix.photoeditor.glengine.brush.BrushDrawer
import ai.prinolix.photoeditor.glengine.core.RenderMode
import ai.prinolix.photoeditor.glengine.graph.node.TextureNode
import ai.prinolix.photoeditor.glengine.resource.bitmap
import ai.prinolix.photoeditor.remove.ui.ObjectRemoverActivity
import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import ai.prinolix.photoeditor.remove.ui.model.BrushMode
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import javax.imageio.ImageIO
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.InferenceServer

/** Robolectric runs no GL thread: the tests call the renderer's entry points as GLSurfaceView's GL thread does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ObjectRemoverActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before fun startServer() { InferenceServer.start() }
    @After fun stopServer() = InferenceServer.stop()

    private fun settle(seconds: Int = 3) = repeat(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(200)
    }

    /** A 40x30 picture, blue with a red band at x 15..25, opened as the gallery hands it over. */
    private fun launch(premium: Boolean = true): RemoverFragment {
        // The device's RAM in MB bounds the texture size (4 GB here; Robolectric reports none).
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })
        val file = File(app.filesDir, "picked.png")
        val picture = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 30) for (x in 0 until 40) picture.setRGB(x, y, if (x in 15..25) 0xff0000 else 0x0000ff)
        ImageIO.write(picture, "png", file)
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.fromFile(file)) { file.inputStream() }
        val intent = Intent(app, ObjectRemoverActivity::class.java).putExtra("is_premium", premium).putExtra("object_image", Uri.fromFile(file).toString())
        val activity = Robolectric.buildActivity(ObjectRemoverActivity::class.java, intent).setup().get()
        settle()
        return activity.supportFragmentManager.fragments.single() as RemoverFragment
    }

    /** What GLSurfaceView's GL thread does: create and size the surface once, then draw a frame. */
    private fun RemoverFragment.frame() = binding!!.glView.run {
        val gl = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
        if (renderer.surfaceDims.width == 0) {
            renderer.onSurfaceCreated(gl, object : EGLConfig() {})
            renderer.onSurfaceChanged(gl, width, height)
        }
        renderer.onDrawFrame(gl)
    }

    /** Whether a frame was asked for since the last call: GLSurfaceView's GL thread keeps the request, as it draws nothing here. */
    private fun RemoverFragment.frameAsked(): Boolean {
        val thread = GLSurfaceView::class.java.getDeclaredField("mGLThread").apply { isAccessible = true }.get(binding!!.glView)
        val asked = thread.javaClass.getDeclaredField("mRequestRender").apply { isAccessible = true }
        return asked.getBoolean(thread).also { asked.setBoolean(thread, false) }
    }

    @Test
    fun pickedImageLoadsIntoTheGraphAndEraseSelectsEraseMode() {
        val fragment = launch()
        val vm = fragment.viewModel
        assertTrue(File(vm.resultUri!!).exists())
        assertEquals(40, vm.dimensions!!.width)
        assertTrue(vm.isReady)
        // The loaded graph asks for a frame, so the picture shows without a touch.
        assertTrue(vm.renderSource.value != null)
        // The first frames put the picture in the placeholder and the graph, and draw the graph.
        repeat(2) { fragment.frame() }
        val renderer = fragment.binding!!.glView.renderer
        assertTrue(renderer.surfaceLifecycle != null && renderer.previewLifecycle != null)
        assertEquals(RenderMode.RENDERABLE, renderer.renderState)
        assertTrue(renderer.taskQueue.isEmpty())
        // The picture and the mask each upload into a texture that GL made for them; strokes go to the mask's.
        val (base, mask) = listOf(vm.glRenderer.scope!!, vm.glRenderer.maskResourceNodeId!!).map { vm.glRenderer.graph!!.getNode(it) as TextureNode }
        val textures = base.textureId to mask.textureId
        assertTrue(textures.first > 0 && textures.second > 0 && textures.first != textures.second)
        fragment.binding!!.glView.run { drag(this, width * 0.3f, width * 0.7f) }
        assertTrue(mask.needsUpdate)
        fragment.frame()
        assertEquals(textures, base.textureId to mask.textureId)
        // The picture is the canvas's; the brush-size preview keeps its ring.
        assertFalse(fragment.binding!!.imageBackground.drawable is BitmapDrawable)
        // The selected tool is dark with white words, the other light grey.
        fragment.binding!!.btnErase.performClick()
        assertEquals(BrushMode.NOT_SELECTED, vm.state2.value.brushMode)
        settle(1)
        val (draw, erase) = fragment.binding!!.run { btnDraw to btnErase }
        assertTrue(erase.isChecked && !draw.isChecked)
        assertTrue(erase.backgroundTintList!!.getColorForState(erase.drawableState, 0) != draw.backgroundTintList!!.getColorForState(draw.drawableState, 0))
        assertEquals(Color.WHITE, erase.currentTextColor)
    }

    @Test
    fun draggingTheSliderSetsTheBrushSizeAboveFifty() {
        val fragment = launch()
        val slider = fragment.binding!!.taskBarBinding.brushSlider
        slider.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        slider.layout(0, 0, 600, 100)
        drag(slider, 100f, 300f)
        settle(1)
        assertEquals(50f + slider.value.toInt(), fragment.viewModel.glRenderer.brush!!.brushSize)
        assertTrue(slider.value > 0)
    }

    @Test
    fun holdingCompareShowsThePictureAsLoadedUntilReleased() {
        val fragment = launch()
        val compare = fragment.binding!!.taskBarBinding.root.findViewById<View>(R.id.btnCompare)!!
        val renderer = fragment.binding!!.glView.renderer
        fragment.frame()
        for ((action, mode) in listOf(MotionEvent.ACTION_DOWN to RenderMode.WALLPAPER, MotionEvent.ACTION_UP to RenderMode.RENDERABLE)) {
            val t = SystemClock.uptimeMillis()
            compare.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1f, 1f, 0))
            settle(1)
            // The next frames draw the placeholder, then the graph, and keep drawing it.
            repeat(2) { fragment.frame() }
            assertEquals(mode, renderer.renderState)
        }
    }

    /** Down at [fromX], a move to [toX] and up there, across the middle of the view. */
    private fun drag(view: View, fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, view.height / 2f, 0))
    }

    @Test
    fun aDragPaintsTheMaskInDrawModeAndClearsItInEraseMode() {
        val fragment = launch()
        val glView = fragment.binding!!.glView
        val mask = (fragment.viewModel.glRenderer.brush as BrushDrawer).maskBitmap
        drag(glView, glView.width * 0.3f, glView.width * 0.7f)
        // The view's middle row is the mask's middle row; the stroke ends enable Remove.
        assertEquals(Color.WHITE, mask.getPixel(20, 15))
        assertTrue(fragment.viewModel.state2.value.isRemoveEnabled)
        fragment.binding!!.btnErase.performClick()
        settle(1)
        drag(glView, glView.width * 0.3f, glView.width * 0.7f)
        assertEquals(Color.TRANSPARENT, mask.getPixel(20, 15))
    }

    @Test
    fun removeSendsBaseAndMaskToTheServerAndUndoRedoMoveTheResultPaths() {
        val fragment = launch()
        val vm = fragment.viewModel
        val original = vm.resultUri
        val glView = fragment.binding!!.glView
        fragment.frame()
        val baseNode = { vm.glRenderer.graph!!.getNode(vm.glRenderer.scope!!) as TextureNode }
        val loaded = baseNode().resource
        drag(glView, glView.width * 0.3f, glView.width * 0.7f)
        fragment.binding!!.btnRemove.performClick()
        settle(1)
        // While the request runs the loading card shows its words and Remove its progress.
        assertEquals(View.VISIBLE, fragment.binding!!.cardView.visibility)
        assertEquals(app.getString(R.string.ai_is_removing), fragment.binding!!.loadingText.text.toString())
        assertTrue(fragment.binding!!.btnRemove.isLoading)
        // The next frame reads the mask and the base back, and the removal goes to the server.
        fragment.frame()
        assertTrue(glView.renderer.eventQueue.isEmpty())
        fragment.frameAsked()
        // The success animation plays shown over the canvas, then hides when it ends.
        val success = fragment.binding!!.lottieSuccess
        val shownWhilePlaying = mutableListOf<Boolean>()
        success.addAnimatorUpdateListener {
            if (it.animatedFraction > 0.5f && shownWhilePlaying.isEmpty()) shownWhilePlaying += success.isShown && success.width > 0 && success.composition != null
        }
        repeat(10) { if (shownWhilePlaying.isEmpty() || success.isShown) settle(1) }
        assertEquals(listOf(true), shownWhilePlaying)
        assertEquals(View.GONE, success.visibility)
        assertEquals(1, InferenceServer.requests)
        val result = vm.resultUri!!
        // The result replaces the picture in the graph's base node.
        val base = baseNode()
        assertTrue(base.needsUpdate && base.resource !== loaded)
        assertEquals(BitmapFactory.decodeFile(result).getPixel(20, 15), base.resource.bitmap.getPixel(20, 15))
        assertEquals(listOf(original), vm.undoStack.toList())
        // The result, then Undo and Redo, each ask for a frame that shows their picture.
        assertTrue(fragment.frameAsked())
        assertEquals(View.GONE, fragment.binding!!.cardView.visibility)
        assertFalse(fragment.binding!!.btnRemove.isLoading)
        vm.onSecondaryClick(fragment.binding!!.root)
        settle(1)
        assertEquals(original, vm.resultUri)
        assertEquals(listOf(result), vm.redoStack.toList())
        assertTrue(fragment.frameAsked())
        vm.onPrimaryClick(fragment.binding!!.root)
        settle(1)
        assertEquals(result, vm.resultUri)
        assertTrue(fragment.frameAsked())
    }

    @Test
    fun downloadSavesTheResultAndReturnsItOnlyForPremium() {
        for (premium in listOf(false, true)) {
            val fragment = launch(premium)
            val activity = fragment.requireActivity()
            val loaded = fragment.viewModel.editingSession.savedPath
            val saved = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")
            shadowOf(app.contentResolver).registerOutputStream(saved, ByteArrayOutputStream())
            activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_sub_feature_download, 0)
            repeat(if (premium) 10 else 2) { if (!activity.isFinishing) settle(1) }
            // Saving is locked for a user without premium: nothing is saved, the screen stays and the paywall opens.
            assertEquals(premium, activity.isFinishing)
            if (!premium) {
                assertEquals(loaded, fragment.viewModel.editingSession.savedPath)
                assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
                continue
            }
            val result = shadowOf(activity).resultIntent
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals(saved.toString(), result.getStringExtra("object_image"))
            assertTrue(result.getBooleanExtra("is_premium", false))
        }
    }

    @Test
    fun backAsksToDiscardAndOnlyYesCloses() {
        val activity = launch().requireActivity()
        activity.onBackPressedDispatcher.onBackPressed()
        assertReadableAndClosedBy(ShadowDialog.getLatestDialog(), R.id.noBtn, R.id.description)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertReadableAndClosedBy(ShadowDialog.getLatestDialog(), R.id.yesBtn)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theToolbarBackAndTheTaskBarButtonsShowTheirWordsAndTakeATapAtTheirCentres() {
        val fragment = launch()
        val vm = fragment.viewModel
        val toolbar = fragment.binding!!.toolbar
        val back = (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }
        val bar = fragment.binding!!.taskBarBinding
        for (button in listOf(back, bar.btnLeft, bar.btnCenter, bar.btnRight)) assertTrue(button.word().isNotEmpty())
        // As a finished removal leaves the task bar: one step to undo.
        vm.undoStack.push(vm.resultUri)
        vm.originalImageView.value = TaskbarState(true, false, true, true, true)
        assertTrue(bar.btnLeft.tapAtCentre())
        assertTrue(bar.btnCenter.tapAtCentre())
        settle(1)
        assertEquals(1, vm.redoStack.size)
        assertTrue(bar.btnRight.tapAtCentre())
        settle(1)
        assertEquals(1, vm.undoStack.size)
        assertTrue(back.tapAtCentre())
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.noBtn)!!.isShown)
    }

    @Test
    fun theErrorNetworkAndGoProPromptsAreReadableAndTheirButtonsTakeATap() {
        val fragment = launch()
        val activity = fragment.requireActivity()
        // A failed request shows the error overlay.
        fragment.viewModel.errorEvent.value = BooleanEvent(Exception("failed"))
        settle(1)
        assertReadableAndClosedBy(ShadowDialog.getLatestDialog(), R.id.btnClose, R.id.errorOopsMessage, R.id.errorMessage, R.id.secondaryMsg)
        // Remove before the graph is ready and offline asks for the network; each button retries.
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        network.setActiveNetworkInfo(null)
        fragment.viewModel.isReady = false
        fragment.binding!!.btnRemove.performClick()
        settle(1)
        assertReadableAndClosedBy(ShadowDialog.getLatestDialog(), R.id.btnDismiss, R.id.tvLabel, R.id.tvMsg)
        network.setActiveNetworkInfo(online)
        assertReadableAndClosedBy(ShadowDialog.getLatestDialog(), R.id.btnClose, R.id.tvLabel)
        // The premium prompt, as Home opens it for a user without premium.
        StatusDialog(activity, {}, 1).show()
        settle(1)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.objectImage)!!.height > 0)
        assertReadableAndClosedBy(ShadowDialog.getLatestDialog(), R.id.goProBtn)
    }

    @Test
    fun aLoadedNativeAdShowsItsHeadlineInTheAdSlot() {
        val fragment = launch()
        fragment.viewModel.adLayoutNative.value = BooleanEvent(AdManagerTest.Native())
        settle(1)
        val slot = fragment.binding!!.adLayout
        assertEquals(View.VISIBLE, slot.visibility)
        assertEquals("Headline", slot.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }

    /** The [texts] and [button] of [dialog] show words, and a tap at the button's centre closes the dialog. */
    private fun assertReadableAndClosedBy(dialog: Dialog, button: Int, vararg texts: Int) {
        settle(1)
        val root = dialog.window!!.decorView
        for (id in texts) assertTrue(root.findViewById<TextView>(id)!!.run { text.isNotEmpty() && width > 0 && height > 0 })
        val target = root.findViewById<View>(button)!!
        assertTrue(target.word().isNotEmpty())
        assertTrue(target.tapAtCentre())
        settle(1)
        assertFalse(dialog.isShowing)
    }
}
