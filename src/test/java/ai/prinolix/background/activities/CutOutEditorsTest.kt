package ai.prinolix.background.activities

import ai.prinolix.background.MaskEdit.MaskEditView
import ai.prinolix.background.R
import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.Repositories.segmentation.SegmentationSource
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.ui.segmentation.ModelProcessingViewModel
import ai.prinolix.background.utilities.face_detection.FaceDetectionContext
import ai.prinolix.framework.api.service.ServiceClient
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import ai.prinolix.background.forgetFileProviderRoots
import ai.prinolix.background.tapAtCentre
import ai.prinolix.background.word
import androidx.recyclerview.widget.RecyclerView
import com.warkiz.widget.IndicatorSeekBar
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/** The eraser, shadow and stroke editors that EditActivity opens, on the session's cut-out; native graphics for real pixels. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutOutEditorsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** As processing leaves a session: a red 20x40 subject on black, cut out, with its masks saved. */
    @Before
    fun session() {
        // Each test has a new data folder, so roots cached by an earlier test would point at the
        // old one.
        forgetFileProviderRoots()
        val photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        val cutOut = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)
        // The subject covers x 20..39 and y 10..49, 20 wide and 40 tall. The rest of the cut-out
        // stays transparent, as createBitmap leaves it.
        for (y in 10..49) for (x in 20..39) { photo.setPixel(x, y, Color.RED); cutOut.setPixel(x, y, Color.RED) }
        // The picked photo's file, which the eraser shows under the cut-out.
        ImageResizeRepository.imagePath = File(app.cacheDir, "photo.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }.path
        com.google.firebase.perf.logging.b.u()!!.value =
            BackgroundModel.getInstance().apply { setSourceBitmap(photo); processedBitmap = photo; setBitmapAndCrop(cutOut) }
        ModelProcessingViewModel.setBitmaps(ModelProcessingViewModel(SegmentationSource(app), FaceDetectionContext(app), ServiceClient(app)), app)
    }

    /** Work goes to AsyncTask threads and the main looper (the apply dialog runs for about 1.5 s). */
    private fun settle(rounds: Int = 2, done: () -> Boolean = { false }) = repeat(rounds) {
        // done is checked before each round, so a met condition ends the wait early. 20 rounds
        // allow about 10 s of looper time.
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(100)
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) = SystemClock.uptimeMillis()
        .let { view.dispatchTouchEvent(MotionEvent.obtain(it, it, action, x, y, 0)) }

    /** A drag along y through xs, then the frame that the display draws after it (Robolectric draws none). */
    private fun drag(view: View, y: Float, vararg xs: Float) {
        touch(view, MotionEvent.ACTION_DOWN, xs.first(), y)
        xs.drop(1).forEach { touch(view, MotionEvent.ACTION_MOVE, it, y) }
        touch(view, MotionEvent.ACTION_UP, xs.last(), y)
        frame(view)
        settle()
    }

    private fun frame(view: View) = view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))

    /** A tap at [fraction] of the seek bar's width. */
    private fun slide(bar: IndicatorSeekBar, fraction: Float) {
        // The tap is at y = 1, on the bar, with x at the given fraction of its width.
        touch(bar, MotionEvent.ACTION_DOWN, bar.width * fraction, 1f)
        touch(bar, MotionEvent.ACTION_UP, bar.width * fraction, 1f)
        settle()
    }

    private fun clickColour(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.tapAtCentre()

    private fun alpha(bitmap: Bitmap, x: Int, y: Int) = Color.alpha(bitmap.getPixel(x, y))

    private fun Matrix.translateX() = FloatArray(9).also { getValues(it) }[Matrix.MTRANS_X]

    private fun Matrix.translateY() = FloatArray(9).also { getValues(it) }[Matrix.MTRANS_Y]

    /** The image the editor returns, read as EditActivity reads it. */
    private fun returnedImage(activity: Activity): Bitmap {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return app.contentResolver.openInputStream(shadowOf(activity).resultIntent.data!!)!!.use { BitmapFactory.decodeStream(it) }
    }

    @Test
    fun eraserErasesAndRestoresUnderTheOffsetPointerWithUndoAndDoneComposesTheCutOutForTheEditor() {
        // A leftover mask file. Destroying the eraser must delete it, which is checked at the end.
        val leftover = File(app.filesDir, "MASK_0a1b2c3d").apply { writeText("") }
        val controller = Robolectric.buildActivity(EraserActivity::class.java).setup()
        val eraser = controller.get()
        settle(20) { eraser.maskEditView?.parent != null && eraser.binding.previewImage.drawable != null }
        val view = eraser.maskEditView!!
        // The original photo lies under the cut-out: the preview takes the canvas's matrix.
        assertEquals(view.imageMatrix, eraser.binding.previewImage.imageMatrix)
        // The editor opens in draw mode 1. Tapping Erase switches it to 0.
        assertEquals(1, view.drawMode)
        for (bar in listOf(eraser.binding.seekbarSize, eraser.binding.seekbarMargin, eraser.binding.seekbarDegree)) assertTrue(bar.word().isNotEmpty())
        eraser.binding.txtErase.tapAtCentre()
        assertEquals(0, view.drawMode)
        slide(eraser.binding.seekbarSize, 0.2f)
        slide(eraser.binding.seekbarMargin, 0.5f)
        // 0.2 of the size bar gives a stroke width of 40.
        assertEquals(40, view.strokeWidth)
        assertEquals((50 * app.resources.displayMetrics.density).toInt(), MaskEditView.pointerMargin)
        // The 60x60 cut-out sits centred in the canvas; the pointer is the margin above the finger.
        val (left, top) = view.imageMatrix.translateX() to view.imageMatrix.translateY()
        assertEquals((view.width - 60) / 2f to (view.height - 60) / 2f, left to top)
        // The finger goes pointerMargin below the target, so the pointer lands on image row 20,
        // inside the subject that starts at row 10.
        val row = top + 20 + MaskEditView.pointerMargin
        // x from 10 to 50 crosses the subject's columns 20..39, so pixel (30, 20) lies under the
        // stroke.
        drag(view, row, left + 10, left + 30, left + 50)
        assertTrue(alpha(view.sourceBitmap, 30, 20) < 64)
        eraser.binding.txtCut.tapAtCentre()
        drag(view, row, left + 10, left + 30, left + 50)
        assertTrue(alpha(view.sourceBitmap, 30, 20) > 192)
        eraser.binding.undoIV.tapAtCentre()
        assertTrue(alpha(view.sourceBitmap, 30, 20) < 64)
        eraser.binding.redoIV.tapAtCentre()
        assertTrue(alpha(view.sourceBitmap, 30, 20) > 192)
        // The last undo leaves (30, 20) erased, and Done must carry that into the model's cut-out.
        eraser.binding.undoIV.tapAtCentre()

        eraser.binding.ivNext.tapAtCentre()
        settle(20) { shadowOf(eraser).peekNextStartedActivity() != null }
        val editor = shadowOf(eraser).nextStartedActivity
        assertEquals(EditActivity::class.java.name, editor.component!!.className)
        assertTrue(editor.getBooleanExtra("eraserActivity", false) && eraser.isFinishing)
        val cutOut = BackgroundModel.getInstance().getTransparentBitmap(false)
        assertTrue(alpha(cutOut, 30, 20) < 64)
        // (30, 49) is the subject's bottom row, away from the stroke. (5, 5) lies outside the
        // subject and stays transparent.
        assertEquals(Color.RED, cutOut.getPixel(30, 49))
        assertEquals(0, alpha(cutOut, 5, 5))
        controller.pause().stop().destroy()
        // The leftover file is deleted after destroy, possibly on another thread, so the check
        // waits up to 20 rounds.
        settle(20) { !leftover.exists() }
        assertTrue(!leftover.exists())
    }

    @Test
    fun shadowTakesAColourDragOpacityAndGlowUndoesRedoesReturnsTheImageAndIsRestoredNextTime() {
        val shadow = Robolectric.buildActivity(ShadowActivity::class.java).setup().get()
        settle(20) { shadow.binding.shadowView.strokeModel != null }
        val view = shadow.binding.shadowView
        val processor = shadow.shadowModel
        // The shadow starts black at opacity 125; a colour from the list tints it.
        fun shadowPixel() = processor.shadowBitmap.getPixel(processor.shadowBitmap.width / 2, processor.shadowBitmap.height / 2)
        // 0x7D000000 is black at alpha 0x7D, which is the starting opacity 125.
        assertEquals(0x7D000000, shadowPixel())
        clickColour(shadow.binding.rvColors, 2)
        assertEquals(R.color.stroke1, processor.shadowData.color)
        val (tint, pixel) = app.getColor(R.color.stroke1) to shadowPixel()
        // Red, green and blue (shifts 16, 8, 0) must each be within 2 of the tint. Alpha is not
        // compared.
        assertTrue(listOf(16, 8, 0).all { abs((tint shr it and 255) - (pixel shr it and 255)) <= 2 })
        val startX = view.m1.translateX()
        // Dragging from x = 160 to 200 moves the shadow 40 px.
        drag(view, 200f, 160f, 180f, 200f)
        assertEquals(startX + 40f, view.m1.translateX())
        shadow.binding.tvOpacity.tapAtCentre()
        slide(shadow.binding.seekBar, 1f)
        assertEquals(255, Color.alpha(shadowPixel()))
        shadow.binding.ivReset.tapAtCentre()
        assertEquals(125, processor.shadowData.opacity)
        shadow.binding.ivShadow.tapAtCentre()
        assertEquals(255, processor.shadowData.opacity)
        shadow.binding.tvGlow.tapAtCentre()
        slide(shadow.binding.seekBar, 1f)
        // The full glow bar gives a blur radius of 25.
        assertEquals(25f, processor.shadowData.blurRadius)

        shadow.binding.btnDone.tapAtCentre()
        settle(20) { shadow.isFinishing }
        val image = returnedImage(shadow)
        assertTrue(image.width > processor.maskWidth && image.height > processor.maskHeight)
        // A second ShadowActivity reads back the colour, offset and selection the first one saved.
        val again = Robolectric.buildActivity(ShadowActivity::class.java).setup().get()
        settle(20) { again.binding.shadowView.strokeModel != null }
        assertEquals(R.color.stroke1, again.shadowModel.shadowData.color)
        assertEquals(startX + 40f, again.binding.shadowView.m1.translateX())
        assertTrue(again.adapter.items[2].selected)
    }

    @Test
    fun strokeSetsColourAndSizeAddsASecondStrokeWithItsOwnOpacityDragsUndoesRedoesAndReturnsTheImage() {
        val stroke = Robolectric.buildActivity(StrokeActivity::class.java).setup().get()
        // The screen is ready once its first state is on the undo stack.
        settle(20) { stroke.strokeProcessor?.undoStack?.isNotEmpty() == true }
        val view = stroke.binding.cvStrokeView
        val processor = stroke.strokeProcessor!!
        // There is no second stroke until double stroke is tapped.
        assertNull(view.stroke2.bitmap)
        clickColour(stroke.binding.rvColors, 3)
        assertEquals(stroke.adapter.items[3].color, processor.primaryLayer.color)
        // Each tab's word selects its tool, as its icon does.
        for ((tool, tab) in listOf(stroke.binding.tvColor, stroke.binding.tvSize, stroke.binding.tvOpacity, stroke.binding.tvGlow).withIndex()) {
            assertTrue(tab.tapAtCentre())
            assertEquals(tool, stroke.selectedTool)
        }
        stroke.binding.ivSize.tapAtCentre()
        slide(stroke.binding.sbSize, 0.5f)
        // Half of the size bar makes the stroke bitmap 20 px wider than the mask.
        assertEquals(view.mask.bitmap!!.width + 20, view.stroke1.bitmap!!.width)

        stroke.binding.btnDoubleStroke.tapAtCentre()
        assertTrue(processor.secondaryLayer.visible && view.stroke2.bitmap != null)
        stroke.binding.ivOpacity.tapAtCentre()
        slide(stroke.binding.sbSize, 0f)
        // With the second stroke on, the opacity bar at 0 sets only the secondary layer, to 10.
        // The primary stays at 255.
        assertEquals(10 to 255, processor.secondaryLayer.opacity to processor.primaryLayer.opacity)
        val start = view.m2.translateX()
        // Dragging from 100 to 130 moves the second stroke 30 px. Undo and redo step exactly that
        // move.
        drag(view, 200f, 100f, 130f)
        assertEquals(start + 30f, view.m2.translateX())
        stroke.binding.ivUndo.tapAtCentre()
        assertEquals(start, view.m2.translateX())
        stroke.binding.ivRedo.tapAtCentre()
        assertEquals(start + 30f, view.m2.translateX())

        frame(view)
        stroke.binding.ivNext.tapAtCentre()
        settle(20) { stroke.isFinishing }
        assertTrue(returnedImage(stroke).width > view.stroke1.bitmap!!.width)
        // Both strokes are kept on disk after Next.
        assertTrue(File(app.filesDir, "stroke1_file").exists() && File(app.filesDir, "stroke2_file").exists())
    }
}
