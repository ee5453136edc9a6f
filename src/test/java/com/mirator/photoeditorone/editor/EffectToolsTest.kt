package com.mirator.photoeditorone.editor

import ai.prinolix.background.tapAtCentre
import ai.prinolix.background.R
import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import android.graphics.Bitmap
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.mirator.photoeditorone.editor.models.BaseFragmentElements.FragmentElement
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity
import com.mirator.photoeditorone.editor.ui.adapters.IconTextAdapter
import com.mirator.photoeditorone.editor.ui.adapters.ResourceTarget
import com.mirator.photoeditorone.editor.ui.fragments.AdjustFragment
import com.mirator.photoeditorone.editor.ui.fragments.EditorFiltersFragment
import com.mirator.photoeditorone.editor.ui.view.OutputFilter
import com.mirator.photoeditorone.editor.ui.view.PhotoRenderer
import com.mirator.photoeditorone.editor.ui.view.TextureRenderer
import com.mirator.photoeditorone.editor.ui.view.TwoStageFilter
import java.io.File
import java.nio.FloatBuffer
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Every test builds a fresh editor through Robolectric, but the current-image model and
 * ImageResizeRepository persist between tests, so each open sets them again before building.
 */
@RunWith(RobolectricTestRunner::class)
class EffectToolsTest {

    /**
     * Three passes, each running one second of queued main-looper work. The real 100 ms sleep lets
     * work finished on other threads post back before the next pass, because idleFor only runs the
     * main looper.
     */
    private fun idle() = repeat(3) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(100)
    }

    private lateinit var editor: EditorMainActivity
    /**
     * One shared 40x30 bitmap. assertAppliedAndClosed relies on its identity and its size, so the
     * applied result must be a different object of the same 40x30 size.
     */
    private val picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)

    /** The editor on a committed 40x30 image, with the tool of that menu id opened from its menu row. */
    private fun <T> open(fId: Int, name: String): T {
        // Both bitmaps are set before the activity is built. With processedBitmap null, the editor
        // goes to the gallery and finishes instead of opening.
        BackgroundModel.getInstance().apply { setSourceBitmap(picture); processedBitmap = picture }
            .also { com.google.firebase.perf.logging.b.u()!!.value = it }
        // Opening the editor clears this flag (EditorMainActivityTest asserts it false
        // afterwards), so it is set again before every build.
        ImageResizeRepository.imageSet = true
        // setup() runs create through resume. The idle then lets the first layout and posted work
        // finish before any view is read.
        editor = Robolectric.buildActivity(EditorMainActivity::class.java).setup().get().also { idle() }
        val list = editor.binding!!.featureRecyclerView
        // The menu's own adapter stays null here, so a one-row adapter gives the tool a known row
        // at position 0.
        list.adapter = IconTextAdapter(editor, listOf(FragmentElement("icon", fId, name)), editor)
        idle()
        // getChildAt(0) is null until the row has been laid out, which is why the idle above runs
        // before the click.
        list.getChildAt(0).performClick()
        idle()
        // The tool is found by the tag "tag". The cast is unchecked, so a wrong T fails only where
        // the result is first used as T.
        @Suppress("UNCHECKED_CAST")
        return editor.supportFragmentManager.findFragmentByTag("tag") as T
    }

    /** A drag of the slider to value, as its listeners hear it from the user. */
    private fun Slider.drag(to: Float) {
        // Setting value moves the thumb. The loop then replays the change with fromUser true
        // through the private changeListeners list of Slider's superclass, found by reflection; if
        // that field is renamed, this throws.
        value = to
        @Suppress("UNCHECKED_CAST")
        (javaClass.superclass.getDeclaredField("changeListeners").apply { isAccessible = true }.get(this) as List<Slider.OnChangeListener>)
            .forEach { it.onValueChange(this, to, true) }
    }

    /**
     * position(0) is needed because get() reads from the current position and advances it; this
     * leaves the position at 8. Fewer than 8 floats remaining throws BufferUnderflowException.
     */
    private fun FloatBuffer.floats() = FloatArray(8).also { position(0); get(it) }

    /** Taps item [item] of the first category of the tool's effect list. */
    private fun RecyclerView.tapItem(item: Int) {
        // Effects are nested: one outer row per category, each holding its own childRecyclerview.
        // Both holders must already be laid out, or the !! throws.
        val items = findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.childRecyclerview)!!
        items.findViewHolderForAdapterPosition(item)!!.itemView.performClick()
        idle()
    }

    /** The editor's image was replaced by the tool's render (the same size) and the tool closed. */
    private fun assertAppliedAndClosed() {
        val edited = (com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel).sourceBitmap
        // The tool must hand back a new bitmap; leaving the input object in place fails here.
        assertNotSame(picture, edited)
        assertEquals(listOf(40, 30), listOf(edited.width, edited.height))
        // History size 2 means the initial entry plus exactly one applied edit.
        assertEquals(2, editor.viewModel.history.size)
        assertNull(editor.supportFragmentManager.findFragmentByTag("tag"))
    }

    @Test
    fun filtersDownloadTheLookupTableRenderItAtTheSliderIntensityAndApply() {
        val tool = open<EditorFiltersFragment>(2, "Filters")
        val list = tool.binding!!.filterOverlayRecyclerView
        assertEquals(listOf("Warm", "Fade"), tool.filterItems[0].cItems.map { it.iName })
        // Hold to compare shows the original picture.
        tool.binding!!.compareClick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Only ACTION_DOWN is sent with no UP, so the original image stays shown for the rest of
        // this test.
        assertEquals(View.VISIBLE, tool.binding!!.originalImage.visibility)

        // The CDN address is hidden, so the download fails; the item does not stay loading.
        list.tapItem(0)
        // isSelected true with isLoading false: the failed download leaves the item selected but
        // not spinning.
        tool.filterItems[0].cItems[0].apply { assertEquals(listOf(true, false), listOf(isSelected, isLoading)) }
        // Fade is premium: a free user sees its badge.
        val fade = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.childRecyclerview)!!.findViewHolderForAdapterPosition(1)!!.itemView
        // isShown and a non-zero width hold only once the badge is attached and laid out.
        fade.findViewById<ImageView>(R.id.ivPremium)!!.apply { assertTrue(isShown && width > 0 && drawable != null) }
        list.tapItem(1)
        // Tapping the premium item starts the purchase screen instead of applying it.
        assertEquals(PurchaseActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)

        // A lookup table already downloaded is applied at the item's intensity.
        File(tool.downloader.getFilePath("Warm", ".png", "classic")).apply { parentFile!!.mkdirs() }
            .outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The PNG written to downloader.getFilePath("Warm", ".png", "classic") is found locally by
        // this tap. Its parent directories are created first, since opening the stream fails
        // without them.
        list.tapItem(0)
        val effect = tool.filterEffect!!.target as TwoStageFilter
        // A newly applied filter starts at intensity 0.8, before the slider is touched.
        assertEquals(0.8f, effect.inputFilter.intensity)
        tool.binding!!.intensitySlider.drag(30f)
        // The slider runs in percent: 30 on the slider gives 30 / 100 = 0.3.
        assertEquals(0.3f, effect.inputFilter.intensity, 1e-6f)
        // The lookup bitmap is the 40-wide picture written above.
        assertEquals(40, effect.inputFilter.bitmap.width)
        // The draw reads these buffers, so they hold the quad and its texture coordinates.
        assertArrayEquals(TwoStageFilter.VERTEX_COORDS + TwoStageFilter.TEXTURE_COORDS, effect.vertexBuffer.floats() + effect.texCoordBuffer.floats(), 0f)

        assertTrue(tool.binding!!.applyImageView.tapAtCentre())
        idle()
        assertAppliedAndClosed()
    }

    /**
     * Overlays share EditorFiltersFragment with filters; tool id 3 selects the overlay list.
     */
    @Test
    fun overlaysBlendTheLoadedBitmapAtTheSliderIntensityMoveWithGesturesAndApply() {
        val tool = open<EditorFiltersFragment>(3, "Overlay")
        val list = tool.binding!!.filterOverlayRecyclerView
        list.tapItem(1)
        assertEquals(PurchaseActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        list.tapItem(0)
        // The slider already holds 50 before any overlay bitmap arrives.
        assertEquals(50f, tool.binding!!.intensitySlider.value)

        // The overlay's address is hidden, so Glide's result is handed over as Glide would; the
        // strength slider shows with it.
        assertEquals(View.GONE, tool.binding!!.intensitySlider.visibility)
        // The renderer takes the overlay's own 20x10 size, not the picture's 40x30.
        ResourceTarget(tool, "multiply").onResourceReady(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888), null)
        idle()
        assertEquals(View.VISIBLE, tool.binding!!.intensitySlider.visibility)
        val overlay = tool.overlayEffect!!.target as PhotoRenderer
        assertEquals(listOf(20, 10, 2), listOf(overlay.imageWidth, overlay.imageHeight, (overlay.outputFilter as OutputFilter).mode))
        tool.binding!!.intensitySlider.drag(70f)
        // 70 on the slider gives a strength of 70 / 100 = 0.7.
        assertEquals(0.7f, overlay.context.strength, 1e-6f)

        // Scale and move compose so that a move is scaled with the layer: at scale 2, 0.5 moves 1.
        tool.overlayEffect!!.apply { scale = 2f; translateX = 0.5f }
        // Index 12 of a column-major 4x4 matrix is the x translation: scale 2 times move 0.5 gives
        // 1.
        assertEquals(1f, overlay.imageMatrix[12], 1e-6f)
        assertEquals(View.VISIBLE, tool.binding!!.applyImageView.visibility)

        tool.binding!!.applyImageView.performClick()
        idle()
        assertAppliedAndClosed()
    }

    private fun <T : View> AdjustFragment.view(id: Int): T = requireView().findViewById<T>(id)!!

    /** Picks a tool row, then drags the slider. */
    private fun AdjustFragment.select(row: Int, to: Float) {
        // A row that is not laid out has no view holder, so the list scrolls to it before reading
        // it.
        val rows = view<RecyclerView>(R.id.bottom_rv).apply { scrollToPosition(row) }
        idle()
        rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.imageWrapper)!!.performClick()
        idle()
        // Every row drives the same slider, so its listener must route to whichever row was picked
        // last.
        view<Slider>(R.id.revertWholeImg_slider_adjust).drag(to)
    }

    @Test
    fun adjustSlidersSetTheirFiltersAndTheTickAppliesToACopy() {
        val tool = open<AdjustFragment>(4, "Adjust")
        val rows = tool.view<RecyclerView>(R.id.bottom_rv)
        assertEquals(8, rows.adapter!!.itemCount)
        // Each tool's name is written under its icon, inside its own cell.
        val cells = (0 until rows.childCount).map { rows.getChildAt(it) }
        cells.forEach { cell ->
            val name = cell.findViewById<TextView>(R.id.titleName)!!
            // Each name must be non-empty and fit within 1 pixel and its cell's width.
            assertTrue(name.text.isNotEmpty() && name.width in 1..cell.width)
        }
        // Cells are laid out left to right with no overlap.
        cells.zipWithNext().forEach { (a, b) -> assertTrue(a.right <= b.left) }
        val chain = tool.colorLutFilter!!

        tool.select(0, 75f)
        assertEquals(0.75f, chain.sourceFilter.intensity, 1e-6f)
        tool.select(3, 100f)
        // Row 3 at 100 gives a vignette intensity of 0, not 1.
        assertEquals(0f, chain.vignetteFilter.intensity, 1e-6f)
        tool.select(5, 100f)
        // Row 5 at 100 gives a saturation of 2.
        assertEquals(2f, chain.colorFilter.saturation, 1e-6f)
        tool.select(6, 0f)
        // Row 6 at its lowest value (0) gives a temperature of 4000.
        assertEquals(4000f, chain.grainFilter.temperature, 1e-6f)
        tool.select(7, 100f)
        // Row 7 at 100 gives a tint of 200.
        assertEquals(200f, chain.grainFilter.tint, 1e-6f)

        assertTrue(tool.view<View>(R.id.rightLayout).tapAtCentre())
        idle()
        assertAppliedAndClosed()
    }

    @Test
    fun structureSlidersSetTheToneUniformsAndTheTickApplies() {
        val tool = open<AdjustFragment>(5, "Structure")
        assertEquals(9, tool.view<RecyclerView>(R.id.bottom_rv).adapter!!.itemCount)
        val tone = tool.textureRenderer!!.outputSize
        // The tone renderer's output size is the picture's 40x30, held as floats.
        assertEquals(listOf(40f, 30f), listOf(tone.pictureWidth, tone.pictureHeight))
        // Drawn into a texture of the picture's own size, the quad keeps its corners (no 0/0 fit).
        tool.textureRenderer!!.initTexture(40, 30)
        assertArrayEquals(TextureRenderer.vertexCoords, tool.textureRenderer!!.vertexBuffer.floats(), 0f)

        tool.select(1, 40f)
        assertEquals(0.4f, tone.sharpness, 1e-6f)
        tool.select(8, 30f)
        // Row 8 at 30 gives a vignetteStart of 0.7, not 0.3.
        assertEquals(0.7f, tone.vignetteStart, 1e-6f)

        tool.view<View>(R.id.rightLayout).performClick()
        idle()
        assertAppliedAndClosed()
    }
}
