package com.mirator.photoeditorone.editor

import ai.prinolix.background.tapAtCentre
import ai.prinolix.background.R
import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.models.BackgroundModel
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirator.photoeditorone.editor.models.BaseFragmentElements.FragmentElement
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity
import com.mirator.photoeditorone.editor.ui.adapters.IconTextAdapter
import com.mirator.photoeditorone.editor.ui.adapters.ItemViewHolder
import com.mirator.photoeditorone.editor.ui.fragments.FitFinalFragment
import com.mirator.photoeditorone.editor.ui.mucrop.CropFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The crop view's image geometry needs real bitmap decoding and matrices. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropFitToolsTest {

    /**
     * Each round gives one second of looper time, then a real pause for background work to post
     * back.
     */
    private fun idle(times: Int = 2) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(200)
    }

    /** The editor on a committed 40x30 red image, as EditActivity opens it. */
    private fun editor(): EditorMainActivity {
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        BackgroundModel.getInstance().apply { setSourceBitmap(bitmap); processedBitmap = bitmap }
            .also { com.google.firebase.perf.logging.b.u()!!.value = it }
        // Set as the caller sets it before opening the editor.
        ImageResizeRepository.imageSet = true
        return Robolectric.buildActivity(EditorMainActivity::class.java).setup().get().also {
            idle()
            // The crop row names the chosen image's address as its crop intent's source.
            ImageResizeRepository.imageUri = Uri.fromFile(File(it.cacheDir, "source.png"))
        }
    }

    /** Taps the tool's row of the menu, through the editor's own adapter. */
    private fun <T> EditorMainActivity.open(fId: Int, name: String): T {
        val list = binding!!.featureRecyclerView
        // A single-row adapter, so child 0 is the row for fId.
        list.adapter = IconTextAdapter(this, listOf(FragmentElement("ic_menu_crop", fId, name)), this)
        idle()
        list.getChildAt(0).performClick()
        idle()
        @Suppress("UNCHECKED_CAST")
        return supportFragmentManager.findFragmentByTag("tag") as T
    }

    /** The crop and fit results are made on background threads: settles until the tool has closed. */
    private fun EditorMainActivity.untilToolCloses() {
        var tries = 0
        // At most 15 rounds; a tool still open is left for the caller's assertNull to report.
        while (supportFragmentManager.findFragmentByTag("tag") != null && tries++ < 15) idle(1)
    }

    /**
     * The last history entry is the newest edit.
     */
    private fun EditorMainActivity.lastImage() = BitmapFactory.decodeFile(viewModel.history.last().path)

    /** The ratio cells shown each hold their words under their icon, within the cell, side by side. */
    private fun RecyclerView.assertCellsLabelled() {
        val cells = (0 until childCount).map { getChildAt(it) }
        // More than two cells, so the side-by-side check compares at least two pairs.
        assertTrue(cells.size > 2)
        cells.forEach { cell ->
            val label = cell.findViewById<TextView>(R.id.thumbName)!!
            val icon = cell.findViewById<View>(R.id.featureThumb)!!
            // A label width in 1..cell width is laid out and no wider than its cell. The icon must
            // end above the label's top.
            assertTrue(label.text.isNotEmpty() && label.width in 1..cell.width && icon.bottom <= label.top)
        }
        // Neighbours in child order must not overlap sideways.
        cells.zipWithNext().forEach { (a, b) -> assertTrue(a.right <= b.left) }
    }

    @Test
    fun cropAtTheChosenRatioReturnsThatRatioTheScaleWheelZoomsAndCancelClosesWithoutAnEdit() {
        val editor = editor()
        val crop = editor.open<CropFragment>(1, "Crop")
        crop.cropRecycler!!.assertCellsLabelled()
        // The rotate tab shows the rotate wheel alone; its turn button turns the picture.
        assertTrue(crop.feature2View!!.tapAtCentre())
        assertEquals(listOf(true, View.VISIBLE, View.GONE, View.GONE),
            listOf(crop.feature2View!!.isSelected, crop.rotateWheelLayout!!.visibility, crop.scaleWheelLayout!!.visibility, crop.cropRecycler!!.visibility))
        assertTrue(editor.requireViewById<View>(R.id.rotateView).tapAtCentre())
        // Back to the ratio tab, so the ratio strip shows again.
        assertTrue(crop.feature1View!!.tapAtCentre())
        // Row 2 of the ratio strip is 4:5.
        crop.cropRecycler!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        assertTrue(crop.applyView!!.tapAtCentre())
        editor.untilToolCloses()
        assertNull(editor.supportFragmentManager.findFragmentByTag("tag"))
        // Two entries: the source image and the crop.
        assertEquals(2, editor.viewModel.history.size)
        val cropped = editor.lastImage()
        // The tolerance allows for whole-pixel rounding of the crop's sides.
        assertEquals(4 / 5f, cropped.width / cropped.height.toFloat(), 0.02f)

        val again = editor.open<CropFragment>(1, "Crop")
        // The scale tab shows the scale wheel in the bar; a finger dragging it leftwards zooms the picture in.
        assertTrue(again.feature3View!!.tapAtCentre())
        val wheel = editor.requireViewById<View>(R.id.scale_scroll_wheel)
        // Window coordinates, as the events go to the root view. x runs from 80% to 20% of the
        // wheel's width, a leftward drag.
        val at = IntArray(2).also(wheel::getLocationInWindow)
        val scale = again.cropImageView!!.currentScale
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0.8f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_MOVE to 0.2f, MotionEvent.ACTION_UP to 0.2f)
            .forEach { (action, x) -> wheel.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + wheel.width * x, at[1] + wheel.height / 2f, 0)) }
        assertTrue(again.cropImageView!!.currentScale > scale)
        again.cancelView!!.performClick()
        idle()
        assertNull(editor.supportFragmentManager.findFragmentByTag("tag"))
        // Still two entries: cancel adds no edit.
        assertEquals(2, editor.viewModel.history.size)
    }

    @Test
    fun fitOnTheChosenFrameOverTheBlurredBackgroundReturnsThatFrame() {
        val editor = editor()
        val fit = editor.open<FitFinalFragment>(6, "Fit")
        // The colour list's asset name is hidden by the cipher: the read fails and no swatch is shown.
        assertEquals(0, fit.binding.bgColorRecyclerView.adapter!!.itemCount)
        // The ratio strip holds twelve frames.
        assertEquals(12, fit.binding.fitRatioRecyclerView.adapter!!.itemCount)
        fit.binding.fitRatioRecyclerView.assertCellsLabelled()
        // Card 2 is 9:16; the canvas draws the picture over the blurred copy of the image at that frame.
        (fit.binding.fitRatioRecyclerView.findViewHolderForAdapterPosition(2) as ItemViewHolder).binding.root.performClick()
        idle()
        val background = fit.canvasView!!.renderer.texture.bitmap!!
        // The same instance: the canvas draws the fragment's background bitmap.
        assertSame(fit.backgroundBitmap, background)
        // The source is all red, so its blurred copy stays red at the centre.
        assertEquals(Color.RED, background.getPixel(background.width / 2, background.height / 2))
        // A drag on the canvas moves the picture.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 50f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 90f, MotionEvent.ACTION_UP to 90f)
            .forEach { (action, x) -> fit.binding.glView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 50f, 0)) }
        // A rightward drag of 40 px moves the picture right.
        assertTrue(fit.canvasView!!.translateX > 0f)
        assertTrue(fit.binding.applyImageView.tapAtCentre())
        editor.untilToolCloses()
        assertNull(editor.supportFragmentManager.findFragmentByTag("tag"))
        assertEquals(2, editor.viewModel.history.size)
        // The render is GL, which draws nothing here: the returned image has the 9:16 frame's size,
        // as wide as the picture.
        val fitted = editor.lastImage()
        // At 9:16 and the picture's width of 40, the height is 40 * 16 / 9 = 71.1, kept as 71.
        assertEquals(listOf(40, 71), listOf(fitted.width, fitted.height))
    }
}
