package com.mirator.photoeditorone.editor.ui.fragments.stickers

import ai.prinolix.background.R
import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.models.BackgroundModel
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirator.photoeditorone.editor.events.BitmapEvent
import com.mirator.photoeditorone.editor.events.ShowLoaderEvent
import com.mirator.photoeditorone.editor.models.BaseFragmentElements.FragmentElement
import ai.prinolix.background.tapAtCentre
import com.mirator.photoeditorone.editor.ui.TextSticker
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity
import com.mirator.photoeditorone.editor.ui.adapters.IconTextAdapter
import com.mirator.photoeditorone.editor.ui.fragments.TextFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class StickerToolsTest {

    /**
     * Two passes, each running one second of main-looper work, with a real sleep between them for
     * work from other threads.
     */
    private fun idle() = repeat(2) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(100)
    }

    /** The editor on a committed image, with the menu row of tool [fId] tapped. */
    private fun openTool(fId: Int, name: String, bitmap: Bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)): EditorMainActivity {
        BackgroundModel.getInstance().apply { setSourceBitmap(bitmap); processedBitmap = bitmap }
            .also { com.google.firebase.perf.logging.b.u()!!.value = it }
        ImageResizeRepository.imageSet = true
        val editor = Robolectric.buildActivity(EditorMainActivity::class.java).setup().get()
        idle()
        val list = editor.binding!!.featureRecyclerView
        list.adapter = IconTextAdapter(editor, listOf(FragmentElement("ic_menu_sticker", fId, name)), editor)
        idle()
        list.getChildAt(0).performClick()
        idle()
        return editor
    }

    /**
     * One ACTION_MOVE straight to the end point, and every event shares one down time, so the drag
     * is a single step.
     */
    private fun drag(view: View, from: Pair<Float, Float>, to: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)
            .forEach { (action, at) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at.first, at.second, 0)) }
    }

    /**
     * Reads the sticker's translation out of its 3x3 matrix.
     */
    private fun position(sticker: TextSticker) =
        FloatArray(9).also { sticker.matrix.getValues(it) }.let { it[Matrix.MTRANS_X] to it[Matrix.MTRANS_Y] }

    /** Drawing the sticker layer over the image needs real drawing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun stickerScreenOpensWithoutItsHiddenCatalogueAndAppliesALoadedStickerOverTheImage() {
        // Sky over ground; the sticker is an orange disc.
        val sky = Color.rgb(100, 170, 255)
        // Rows 0 to 14 are sky and rows 15 to 29 are ground, since the rectangle starts at y 15.
        val ground = Color.rgb(60, 140, 60)
        val picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply {
            eraseColor(sky)
            Canvas(this).drawRect(0f, 15f, 40f, 30f, Paint().apply { color = ground })
        }
        val editor = openTool(7, "Stickers", picture)
        val tool = editor.supportFragmentManager.findFragmentByTag("tag") as MenuStickerFragment
        val binding = tool.binding!!
        // The catalogue's name is hidden by the cipher: the read fails and the sheet has no categories.
        assertEquals(0, binding.stickerViewpager.adapter!!.itemCount)
        // A sticker as a grid tap delivers it: the loader, then its bitmap, centred on the image.
        val orange = Color.rgb(255, 140, 0)
        // Unscaled and centred at (20, 15), this radius-30 disc would reach (1, 1), about 23.6
        // pixels away. Sky there means the sticker is drawn smaller than its 60 pixels.
        val disc = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).drawCircle(30f, 30f, 30f, Paint().apply { color = orange })
        }
        EventBus.getDefault().post(ShowLoaderEvent())
        EventBus.getDefault().post(BitmapEvent(disc))
        // The count is read without idling, so the sticker must be added during the post itself.
        assertEquals(1, binding.stickerView.getStickerCount())
        assertTrue(binding.applyImageView.tapAtCentre())
        idle()
        assertTrue(binding.stickerView.isLocked)
        assertEquals(2, editor.viewModel.history.size)
        assertNull(editor.supportFragmentManager.findFragmentByTag("tag"))
        // The disc lies at the image's centre, and the image keeps its own pixels around it.
        val result = (com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel).sourceBitmap
        // The applied result keeps the image's own 40x30 size, not the disc's 60x60.
        assertEquals(listOf(40, 30), listOf(result.width, result.height))
        // (20, 15) is the centre of the 40x30 image.
        assertEquals(orange, result.getPixel(20, 15))
        // Rows 12 and 18 sit just either side of the boundary at row 15, so the check confirms
        // both halves survive outside the disc.
        assertEquals(listOf(sky, sky, ground, ground), listOf(result.getPixel(1, 1), result.getPixel(38, 12), result.getPixel(1, 28), result.getPixel(38, 18)))
    }

    @Test
    fun typedTextWithAColourIsAddedMovedAndAppliedOntoTheImage() {
        val editor = openTool(8, "Text")
        val tool = editor.supportFragmentManager.findFragmentByTag("tag") as AddTextFragment
        val binding = tool.binding!!
        binding.addTextButton.performClick()
        idle()
        val dialog = tool.childFragmentManager.findFragmentByTag("TextEditorDialogFragment") as TextEditorDialogFragment
        dialog.textEditText.setText("Hello")
        // The colour is read from model 2 before row 2 is tapped, so the sticker must carry that
        // same colour.
        val colour = dialog.colorModels!![2].mColor
        dialog.colorRecyclerView!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The spinner shows only once Done is tapped, and Done takes the tap.
        assertEquals(View.GONE, dialog.progressBar.visibility)
        assertTrue(dialog.doneTextView.tapAtCentre())
        idle()
        // The text layer and its container have the image's shape, over it.
        val layer = binding.canvasContainer
        // 40 / 30 is about 1.333; layout rounding is allowed 0.02.
        assertEquals(40 / 30f, layer.width / layer.height.toFloat(), 0.02f)
        assertEquals(listOf(layer.width, layer.height), listOf(binding.textLayer.width, binding.textLayer.height))
        val sticker = binding.textLayer.getCurrentSticker() as TextSticker
        assertEquals(1, binding.textLayer.getStickerCount())
        assertEquals(listOf<Any>(colour, "Hello"), listOf(sticker.textColor, sticker.textInput))
        val (x, y) = position(sticker)
        // The pointer moves by (30, 20), and the sticker must move by exactly that, with the
        // gesture not scaled.
        drag(binding.textLayer, x + 1 to y + 1, x + 31 to y + 21)
        assertEquals(x + 30 to y + 20, position(sticker))
        binding.applyButton.performClick()
        idle()
        // The layer was drawn over the image and the result pushed as the next edit.
        assertTrue(binding.textLayer.isLocked)
        assertEquals(2, editor.viewModel.history.size)
        assertNull(editor.supportFragmentManager.findFragmentByTag("tag"))
    }

    @Test
    fun presetTextTabsShowAndATappedPresetIsAddedAsATextSticker() {
        val editor = openTool(8, "Text")
        val tool = editor.supportFragmentManager.findFragmentByTag("tag") as AddTextFragment
        val binding = tool.binding!!
        val tabs = binding.tabLayout
        assertEquals(listOf("Phrase", "Quotes"), (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tabTextView)!!.text.toString()
        })
        val page = tool.childFragmentManager.fragments.first { it is TextFragment }
        val list = page.requireView().findViewById<RecyclerView>(R.id.textRecyclerView)!!
        // The preset page shows three entries; entry 1 holds "Good vibes".
        assertEquals(3, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val dialog = tool.childFragmentManager.findFragmentByTag("TextEditorDialogFragment") as TextEditorDialogFragment
        assertEquals("Good vibes", dialog.textEditText.text.toString())
        // The editor dialog opens already filled with the preset, so Done alone adds it.
        dialog.doneTextView.performClick()
        idle()
        assertEquals("Good vibes", (binding.textLayer.getCurrentSticker() as TextSticker).textInput)
    }
}
