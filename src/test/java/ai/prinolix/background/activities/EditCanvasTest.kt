/*
 * Checks the editor's canvas end to end: how the cut-out and background layers are built, drawn,
 * moved by touch, blended by the seek bar and exported to the photo editor. session resets the
 * singleton model and repository flags and writes a 60x30 blue Customs JPEG. withBackground opens
 * the editor, posts an empty category list and taps Customs and its only image. frame calls the
 * renderer's surface and draw callbacks on the test thread, and touch builds raw MotionEvents, so
 * gestures pass through the views' own dispatch.
 */
package ai.prinolix.background.activities

import ai.prinolix.background.Fragments.dialog.DiscardDialog
import ai.prinolix.background.R
import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.models.AppConfig
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.utilities.BitmapUtils
import ai.prinolix.background.utilities.overlayView.glview.FilterGroup
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.AppContextual
import com.AppSingletonHolder
import com.ServiceProviderSwitch
import com.lorrivel.RemoteCipherConfig
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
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
import vyro.networklibrary.models.AppData
import vyro.networklibrary.utils.StorageUtils

/** The background editor's canvas: a cut-out session as processing leaves it, one background saved in Customs. */
@RunWith(RobolectricTestRunner::class)
class EditCanvasTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * One round by default here: one fake second on the main looper plus 200 ms of real time.
     */
    private fun settle(seconds: Int = 1) = repeat(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(200)
    }

    @Before
    fun session() {
        val holder = (app as AppContextual).generatedComponent() as AppSingletonHolder
        runBlocking { (ServiceProviderSwitch<Any>(holder, 3).get() as RemoteCipherConfig).applyConfig() }
        val model = BackgroundModel.getInstance()
        model.originalBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        model.maskBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        model.processedBitmap = model.originalBitmap
        // imageUri and imageSet live in singletons that outlast a test, so both are cleared here;
        // the edit test checks that imageSet turns true and that discarding clears imageUri.
        model.imageUri = null
        ImageResizeRepository.imageSet = false
        ImageResizeRepository.instance!!.value = model
        val internal = (ImageResizeRepository.instance!!.b_3 as AppConfig).useInternalStorage
        val custom = File(StorageUtils.getStorageDirectory(app, internal), "Customs/Custom_1.jpg")
        custom.parentFile!!.mkdirs()
        // Its 2:1 shape yields the renderer's 0.4 vertical scale, and its size is the 60x30
        // read-back in the edit test.
        custom.outputStream().use { Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The editor with the Customs background applied from the strip. */
    private fun withBackground(): EditActivity = Robolectric.buildActivity(EditActivity::class.java).setup().get().also { activity ->
        settle(2)
        val strip = activity.stockFragment!!
        // The content server's address is hidden, so the strip gets an empty category list as its answer.
        @Suppress("UNCHECKED_CAST")
        (strip.viewModel.filteredImagesView as MutableLiveData<Any?>).value = AppData(mutableListOf())
        settle()
        strip.binding.categoriesRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        strip.binding.imagesRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.cardView)!!.performClick()
        settle(2)
    }

    /** What the GL thread does (Robolectric runs none): set the surface up once, then draw a frame. */
    private fun EditActivity.frame() = renderer!!.run {
        // surfaceWidth stays zero until the surface is sized, so only the first call creates the
        // surface and sizes it to the texture view; later calls only draw.
        if (surfaceWidth == 0) {
            onSurfaceCreated(null, null)
            onSurfaceChanged(null, textureView!!.width, textureView!!.height)
        }
        // Each call draws exactly one frame.
        onDrawFrame(null)
    }

    /** A touch event with one pointer a pair of coordinates. */
    private fun View.touch(action: Int, vararg xy: Float) {
        // Coordinates come in x,y pairs, so six floats make three pointers with ids 0 to 2.
        val n = xy.size / 2
        // Pointer ids follow the pair order, all as finger tools.
        val ids = Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val points = Array(n) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1]; pressure = 1f; size = 1f } }
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now; the action is passed unchanged, so a caller
        // adding a pointer must put its index in the action bits.
        dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, ids, points, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0))
    }

    @Test
    fun aBackgroundFromTheStripBecomesTheCanvasUnderTheCutOut() {
        val activity = withBackground()
        val cutOut = activity.primaryLayer!!.layer
        val background = activity.secondaryLayer!!.layer.bitmap
        // The cut-out blends with the background through its blurred copy, at the seek bar's default strength.
        assertEquals(background.width to background.height, cutOut.source.run { width to height })
        assertEquals(background.width to background.height, cutOut.filter.bitmap.run { width to height })
        assertNotSame(cutOut.source, cutOut.filter.bitmap)
        // Both sides come from the same mapping of the default 50, so the test expects an exact
        // match.
        assertEquals(BitmapUtils.mapValueInRange(50f, BitmapUtils.defaultScale), cutOut.filter.vibrance, 0f)
        // The background layer's half-second intro has run to its end.
        assertEquals(1f, activity.secondaryLayer!!.layer.animationFilter.progress, 0f)
        activity.frame()
        val renderer = activity.renderer!!
        // On the GL thread the background becomes the image, fitted to the view's width (2:1 in 320x400), under both
        // layers; the background layer, added after the cut-out, lies under it; the cut-out's own image is its texture.
        assertEquals(background.width, renderer.imageBitmap.width)
        // The 60x30 image fitted to a 320 px width is 160 px tall, and 160/400 gives 0.4.
        assertEquals(0.4f, renderer.scaleY, 0.001f)
        // Layers draw in list order, so index 0, the background, lies underneath.
        assertEquals(listOf(activity.secondaryLayer!!.layer, cutOut), renderer.layers.toList())
        assertTrue(cutOut.initialized && activity.secondaryLayer!!.layer.initialized)
        assertSame(cutOut.bitmap, cutOut.sourceBitmap)
        // The layers draw at the image's size (the frame the screen fits into the view), the intro pass in their chain.
        assertEquals(renderer.imageWidth to renderer.imageHeight, cutOut.viewWidth to cutOut.viewHeight)
        // The intro pass is in the cut-out's own filter chain.
        assertTrue((cutOut.filterGroup.c_3 as FilterGroup).filters.contains(cutOut.animationFilter))
        // The pinch hint shows until its ten-second timer puts it away for good.
        val hints = activity.binding!!.hintsAnimationWrapper
        assertEquals(View.VISIBLE to View.VISIBLE, hints.visibility to activity.binding!!.pinchLottieAnimation.visibility)
        // Ten fake seconds pass at once on the paused looper, which fires the hint timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(View.GONE, hints.visibility)
        // Once the timer has run, asking again for the hints leaves them hidden.
        activity.showHints(0)
        assertEquals(View.GONE, hints.visibility)
    }

    @Test
    fun dragMovesAndTwoFingersScaleAndRotateTheCutOut() {
        // No strip taps, so this canvas has no background.
        val activity = Robolectric.buildActivity(EditActivity::class.java).setup().get().also { settle() }
        val view = activity.textureView!!
        val cutOut = activity.primaryLayer!!
        // A 40 px drag across the 320 px view moves the half-size cut-out by 40/320*2/0.5 in GL units.
        view.touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        view.touch(MotionEvent.ACTION_MOVE, 110f, 100f)
        view.touch(MotionEvent.ACTION_MOVE, 140f, 100f)
        view.touch(MotionEvent.ACTION_UP, 140f, 100f)
        // The move is horizontal only, so translateY stays 0.
        assertEquals(0.5f to 0f, cutOut.translateX to cutOut.translateY)
        // Two fingers about a fixed centre spread from 200 to 400 px apart while turning 45 degrees; the scale
        // follows the spread from the move that starts the pinch (250 px), the rotation the whole turn.
        view.touch(MotionEvent.ACTION_DOWN, 50f, 200f)
        // Shifting 1 by 8 puts pointer index 1 into the action, so the finger going down is the
        // second one, at 250,200.
        view.touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl 8), 50f, 200f, 250f, 200f)
        for (step in 1..4) {
            // The half-spread r runs 125, 150, 175, 200 and the angle 11.25 to 45 degrees, always
            // about the centre 150,200.
            val r = 100f + 25f * step
            val a = Math.toRadians(11.25 * step)
            val dx = (r * Math.cos(a)).toFloat()
            val dy = (r * Math.sin(a)).toFloat()
            view.touch(MotionEvent.ACTION_MOVE, 150f - dx, 200f - dy, 150f + dx, 200f + dy)
        }
        // The first move sets the 250 px base, so the scale becomes 0.5 times 400/250, which is
        // 0.8.
        assertEquals(0.8f, cutOut.scale, 0.001f)
        assertEquals(-45f, cutOut.rotation, 0.001f)
        // The midpoint never leaves 150,200, so the pinch adds no translation.
        assertEquals(0.5f, cutOut.translateX, 0f)
        // The layer's model matrix scales, then moves, then turns: its translation is scale times the offset.
        val matrix = cutOut.layer.modelMatrix
        // In the column-major 4x4 matrix, index 12 is the x translation: 0.8 times 0.5 is 0.4.
        assertEquals(0.8f * 0.5f, matrix[12], 0.001f)
        // Index 0 is scale times cos(rotation): 0.8 times about 0.707, about 0.566.
        assertEquals(0.8f * Math.cos(Math.toRadians(-45.0)).toFloat(), matrix[0], 0.001f)
        // Pinching before any background shows the touch hint.
        assertEquals(View.VISIBLE, activity.binding!!.touchLottieAnimation.visibility)
    }

    @Test
    fun theSeekBarSetsTheBlendStrength() {
        val activity = withBackground()
        val seekBar = activity.binding!!.seekBar
        val blend = activity.primaryLayer!!.layer.filter
        for (progress in listOf(80, 20)) {
            // For progress 80 the tap lands at 80 percent of the bar's width, and the blend is
            // then checked against the value scaleProgress gives for 80.
            val x = seekBar.width * progress / 100f
            seekBar.touch(MotionEvent.ACTION_DOWN, x, 5f)
            seekBar.touch(MotionEvent.ACTION_UP, x, 5f)
            assertEquals(BitmapUtils.scaleProgress(progress.toFloat(), BitmapUtils.PROGRESS_SCALE), blend.vibrance, 0f)
        }
    }

    @Test
    fun editRendersTheLayersForThePhotoEditorAndBackDiscards() {
        val activity = withBackground()
        // One frame sets up the surface and the layers, so the handle passes exist before the
        // checks.
        activity.frame()
        val cutOut = activity.primaryLayer!!.layer
        // The selected cut-out draws its handles: the handle passes are built and the flip corner holds the flip icon.
        assertTrue(cutOut.selected && cutOut.blurPass != null && cutOut.flipFilter.kind == 3)
        // The flip button mirrors the cut-out through the flip pass its layer's chain runs.
        activity.binding!!.flipWrapper.performClick()
        assertTrue(cutOut.flipPass.flipX && (cutOut.filterGroup.c_3 as FilterGroup).filters.contains(cutOut.flipPass))
        // The edit card renders the layers offscreen and then opens EditorMainActivity; settle(3)
        // gives that work time to finish.
        activity.binding!!.editCardView.performClick()
        settle(3)
        assertEquals(EditorMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The flag shows the rendered image was handed over as the session's image.
        assertTrue(ImageResizeRepository.imageSet)
        // The layers went through the offscreen pass over the background file, deselected (no handles), and the
        // pass's read-back at the file's size (60x30) is the editor's image; the button is ready again.
        assertFalse(activity.primaryLayer!!.layer.selected)
        val result = BackgroundModel.getInstance().sourceBitmap
        // The read-back takes the background file's 60x30 size, not the view's 320x400.
        assertEquals(60 to 30, result.width to result.height)
        assertTrue(activity.binding!!.editCardView.isEnabled && activity.binding!!.editTv.visibility == View.VISIBLE)
        // Back (no interstitial fills) asks to discard; confirming ends the session's background and the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        (activity.supportFragmentManager.findFragmentByTag("DiscardDialog") as DiscardDialog).binding!!.positiveButton.performClick()
        assertTrue(activity.isFinishing)
        // Confirming the discard clears the model's image Uri as well as finishing the screen.
        assertNull(BackgroundModel.getInstance().imageUri)
    }
}
