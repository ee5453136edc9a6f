/*
 * Robolectric tests of EditActivity, started on a prepared cut-out session with one background
 * saved under Customs. @Before fills the shared BackgroundModel and ImageResizeRepository and
 * writes the Customs file. launch() then pushes one server-style category into the strip's view
 * model. The strip helpers tap items through AllFragment's recycler views. settle() mixes looper
 * idling with real sleeps, because layer updates and file work finish on other threads before they
 * post back. The tests check strip contents, background and paywall choices, GL layer swaps,
 * toolbar navigation, results returned from the other editors, search, and new intents.
 */
package ai.prinolix.background.activities

import ai.prinolix.background.Fragments.AllFragment
import ai.prinolix.background.Fragments.dialog.DiscardDialog
import ai.prinolix.background.R
import ai.prinolix.background.forgetFileProviderRoots
import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.ViewModels.AllViewModel
import ai.prinolix.background.models.AppConfig
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.utilities.BitmapUtils
import ai.prinolix.background.ui.celebrity.GoogleCelebrityActivity
import ai.prinolix.background.ui.home.HomeActivity
import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import ai.prinolix.background.tapAtCentre
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.AppContextual
import com.AppSingletonHolder
import com.ServiceProviderSwitch
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorrivel.RemoteCipherConfig
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import vyro.networklibrary.data.remote.models.Invalid
import vyro.networklibrary.models.AppData
import vyro.networklibrary.utils.ResultWrapper
import vyro.networklibrary.models.Category
import vyro.networklibrary.models.Image
import vyro.networklibrary.utils.StorageUtils

@RunWith(RobolectricTestRunner::class)
class EditActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var custom: File

    /**
     * Each round advances the main looper by one second, then sleeps 200 ms of real time so work
     * on other threads can post its results back.
     */
    private fun settle(seconds: Int = 2) = repeat(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(200)
    }

    /** A cut-out session, as ProcessingActivity leaves it, and one background saved in Customs. */
    @Before
    fun session() {
        FirebaseAnalytics.reset()
        forgetFileProviderRoots()
        // The start screen applies the cipher before any editor opens; its hidden texts stay hidden.
        val holder = (app as AppContextual).generatedComponent() as AppSingletonHolder
        // Runs applyConfig to completion before any editor opens, so the activity sees an already
        // configured state.
        runBlocking { (ServiceProviderSwitch<Any>(holder, 3).get() as RemoteCipherConfig).applyConfig() }
        val model = BackgroundModel.getInstance()
        // A 40x40 red picture with an all-white mask; the processed bitmap is the same object as
        // the original.
        model.originalBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        model.maskBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        model.processedBitmap = model.originalBitmap
        ImageResizeRepository.instance!!.value = model
        // The Customs file goes under the storage directory that the config's useInternalStorage
        // flag selects, which is where the strip lists it.
        val internal = (ImageResizeRepository.instance!!.b_3 as AppConfig).useInternalStorage
        custom = File(StorageUtils.getStorageDirectory(app, internal), "Customs/Custom_1.jpg")
        custom.parentFile!!.mkdirs()
        // A 30x20 JPEG, the only entry the Customs category will show.
        custom.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /**
     * Starts with isObject false and REFRESH true, and runs setup() through resume.
     */
    private fun controller(): ActivityController<EditActivity> = Robolectric.buildActivity(EditActivity::class.java,
        Intent(app, EditActivity::class.java).putExtra("isObject", false).putExtra("REFRESH", true)).setup()

    /** The editor with its strip filled as the content server's categories would fill it (the server's own address is hidden). */
    private fun launch(): EditActivity = controller().get().also { activity ->
        settle()
        val premium = Image(isPros = true, imgBackOrig = "b.jpg", imgBackThumb = "http://127.0.0.1:1/b.jpg", imgName = "b")
        // One category holds a premium image first and, second, a free copy that also has a front
        // image.
        val nature = Category(cId = 7, cName = "Nature", folderName = "Nature", images = listOf(premium, premium.copy(isPros = false, imgFrontOrig = "f.png")))
        @Suppress("UNCHECKED_CAST")
        (activity.stockFragment!!.viewModel.filteredImagesView as MutableLiveData<Any?>).value = AppData(mutableListOf(nature))
        settle(1)
    }

    private fun AllFragment.tapCategory(position: Int) {
        // Clicks the category's item view, then idles one round so the selection and its image
        // list settle.
        binding.categoriesRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle(1)
    }

    private fun AllFragment.tapImage(position: Int) {
        // Scrolls first so the target holder is bound; the short idle lets layout create it before
        // findViewHolderForAdapterPosition is called.
        binding.imagesRecyclerView.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        binding.imagesRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<android.view.View>(ai.prinolix.background.R.id.cardView)!!.performClick()
        settle(2)
    }

    @Test
    fun stripShowsCustomsAndWebAndATapSelectsAndLogsTheCategory() {
        val strip = launch().stockFragment!!
        // Customs and Web are placed before the server's categories, and Web is selected at start
        // with its seven fixed tiles.
        assertEquals(listOf("Customs", "Web", "Nature"), strip.categories!!.map { it.cName })
        assertEquals("Web", strip.category!!.cName)
        assertEquals(listOf("Photo Studio", "PNG", "id_Google", "id_pixabay", "id_gallery", "id_unsplash", "webp_blue"),
            strip.images.map { it.imgName })
        strip.tapCategory(0)
        assertEquals("Customs", strip.category!!.cName)
        assertEquals(custom.path, strip.images.single().imgBackOrig)
        // Selecting Customs logs ES_Customs exactly once.
        assertEquals(1, FirebaseAnalytics.getLoggedEvents().count { it.name == "ES_Customs" })
    }

    @Test
    fun aCustomsFolderThatCannotBeListedLeavesTheStripWorking() {
        custom.parentFile!!.deleteRecursively()
        // Replaces the Customs folder with a plain file of the same name, so the folder cannot be
        // listed; finally removes that file again.
        custom.parentFile!!.writeText("")
        try {
            assertEquals("Web", launch().stockFragment!!.category!!.cName)
        } finally {
            custom.parentFile!!.delete()
        }
    }

    @Test
    fun customImageAppliesAsBackgroundAndPremiumImageOpensThePaywall() {
        val activity = launch()
        val strip = activity.stockFragment!!
        strip.tapCategory(0)
        strip.tapImage(0)
        // The custom image is recorded as the background's Uri before its layer exists.
        assertEquals(Uri.fromFile(custom), ImageResizeRepository.instance!!.imageData!!.imageUri)
        // Polls for up to ten rounds, since the layer is built off the main thread.
        repeat(10) { if (activity.secondaryLayer == null) settle(1) }
        assertNotNull(activity.secondaryLayer)
        // The overlay is made visible, not animated: it shows as such to the tap's hit test.
        assertTrue(activity.secondaryLayer!!.isVisible)
        // Category 2 is Nature; its image 0 is the premium one, so the tap opens PurchaseActivity
        // instead of applying it.
        strip.tapCategory(2)
        strip.tapImage(0)
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A downloaded back-and-front image (type 6) puts its front on top as the third layer.
        val picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        // Writes the back and front files at the paths the app looks up, so image 1 counts as
        // already downloaded.
        listOf(BitmapUtils.getBackImagePath(activity, strip.category, strip.images[1]), BitmapUtils.getImagePath(activity, strip.category, strip.images[1]))
            .forEach { path -> File(path).apply { parentFile!!.mkdirs() }.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        strip.tapImage(1)
        // The layer is set on the GL thread, which may lag under load.
        repeat(10) { if (activity.tertiaryLayer == null) settle(1) }
        assertNotNull(activity.tertiaryLayer)
        // A new cut-out in this mode replaces the overlay as the other replacements do: the old one
        // hands its texture on, and the new one's animation is not set from a layer index.
        val previous = activity.secondaryLayer!!
        // A new value in angle delivers a new cut-out, which replaces the overlay layer.
        activity.viewModel!!.angle.value = ResultWrapper(picture)
        repeat(10) { if (activity.secondaryLayer === previous) settle(1) }
        assertTrue(previous.layer.textureHandedOver)
        // The new overlay keeps the animation type of the one it replaced.
        assertEquals(previous.layer.animationFilter.animationType, activity.secondaryLayer!!.layer.animationFilter.animationType)
    }

    @Test
    fun aDownloadStartsTheStripModeItsFailureToastsAndClearEndsIt() {
        val activity = launch()
        val strip = activity.stockFragment!!
        val modes = mutableListOf<Any?>()
        @Suppress("UNCHECKED_CAST")
        (strip.viewModel.selectedImageView as LiveData<Any?>).observeForever { modes += it }
        strip.tapCategory(2)
        // A free image not yet downloaded: its category's zip is asked of the hidden address, which fails.
        strip.tapImage(1)
        // The download tap emits exactly one value, true; its failure is shown as a toast, and
        // delete mode stays off.
        assertEquals(listOf<Any?>(true), modes)
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertFalse(strip.imagesAdapter!!.isDeleteMode)
        // Tapping the hints wrapper ends the mode: false is emitted and the wrapper is hidden.
        activity.binding!!.psHintsWrapper.performClick()
        settle(1)
        assertEquals(listOf<Any?>(true, false), modes)
        assertEquals(View.GONE, activity.binding!!.psHintsWrapper.visibility)
    }

    @Test
    fun theStockTilesOpenTheirPickersAndAPickedImageComesBackAsTheBackground() {
        val activity = launch()
        val strip = activity.stockFragment!!
        // Web's tiles follow the order checked above: position 2 is id_Google, which opens the
        // search with source Google, and position 4 is id_gallery, which opens the system image
        // picker.
        strip.tapImage(2)
        assertEquals("Google", shadowOf(activity).nextStartedActivity.getStringExtra("custom_source"))
        strip.tapImage(4)
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_PICK to MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.action to picker.data)
        val file = File(activity.filesDir, "picked.png")
        file.outputStream().use { Bitmap.createBitmap(24, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(activity, "ai.prinolix.background.provider", file)
        // Returns a 24x36 PNG through the file provider; the layer's bitmap keeps 24x36, so the
        // image is not resized.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        settle(2)
        assertEquals(24 to 36, activity.secondaryLayer!!.layer.bitmap.run { width to height })
    }

    @Test
    fun filteredBackgroundFetchOnTheHiddenAddressEndsOnItsErrorPath() {
        // The editor's own instance of the view model, as another caller gets it (the strip reads its streams otherwise).
        val viewModel = ViewModelProvider(launch())[AllViewModel::class.java]
        runBlocking { viewModel.fetchFilteredImage(app, "sea", "blur", "1") }
        settle(1)
        assertTrue(viewModel.selectedImageView.value is AllViewModel.SelectedImage.Image)
        // The failed fetch still sets the selection to Image, and its error event carries an
        // Invalid value with code 404.
        assertEquals(404, (viewModel.errorEventsView.value!!.data as Invalid).data)
    }

    @Test
    fun toolbarButtonsReachTheirScreens() {
        val activity = launch()
        val binding = activity.binding!!
        // Each call pops the next started intent, so every check sees only the screen opened by
        // the click just before it.
        val started = { shadowOf(activity).nextStartedActivity }
        binding.tvCancel.performClick()
        settle(1)
        // A readable prompt: title, message and labelled Discard/Cancel; Cancel keeps the editor open.
        val prompt = activity.supportFragmentManager.findFragmentByTag("DiscardDialog") as DiscardDialog
        for (id in listOf(R.id.titleView, R.id.editTextView, R.id.positiveButton, R.id.negativeButton))
            // Non-empty text and a width above zero mean the text was laid out and shows.
            assertTrue(prompt.requireView().findViewById<TextView>(id)!!.run { text.isNotEmpty() && width > 0 })
        prompt.binding!!.negativeButton.tapAtCentre()
        settle(1)
        assertNull(activity.supportFragmentManager.findFragmentByTag("DiscardDialog"))
        assertFalse(activity.isFinishing)
        binding.focusWrapper.performClick()
        assertEquals(EraserActivity::class.java.name, started().component!!.className)
        val flipped = activity.primaryLayer!!.flipX
        binding.flipWrapper.performClick()
        // One click on flip toggles flipX on the primary layer.
        assertTrue(flipped != activity.primaryLayer!!.flipX)
        binding.shadowWrapper.performClick()
        assertEquals(ShadowActivity::class.java.name, started().component!!.className)
        binding.strokeWrapper.performClick()
        assertEquals(StrokeActivity::class.java.name, started().component!!.className)
        binding.tvCancel.performClick()
        settle(1)
        (activity.supportFragmentManager.findFragmentByTag("DiscardDialog") as DiscardDialog).binding!!.positiveButton.tapAtCentre()
        assertEquals(HomeActivity::class.java.name, started().component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shadowStrokeAndEraserResultsBecomeTheCutOutLayer() {
        val controller = controller()
        val activity = controller.get().also { settle() }
        val binding = activity.binding!!
        // The GL thread runs the queued layer updates before each frame (Robolectric draws none).
        val frame = { activity.renderer!!.eventQueue.run { while (isNotEmpty()) removeFirst().run() } }
        frame()
        // Shadow and stroke save their composed image as stroke_image.png and return its provider Uri.
        for ((button, size) in listOf(binding.shadowWrapper to 17, binding.strokeWrapper to 19)) {
            button.performClick()
            val file = File(activity.filesDir, "stroke_image.png")
            file.outputStream().use { Bitmap.createBitmap(size, size + 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            val uri = FileProvider.getUriForFile(activity, "ai.prinolix.background.provider", file)
            // The result goes to the intent that this button's click started.
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().setData(uri))
            frame()
            val shown = activity.primaryLayer!!.layer.bitmap
            assertEquals(size to size + 10, shown.width to shown.height)
        }
        // The eraser's Done stores the erased cut-out in the model and starts the editor with eraserActivity.
        val erased = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // Stores the erased bitmap in the model before the new intent, because the editor reads it
        // from there.
        BackgroundModel.getInstance().setBitmapAndCrop(erased)
        controller.newIntent(Intent(app, EditActivity::class.java).putExtra("eraserActivity", true))
        frame()
        // The layer shows the model's bitmap object itself.
        assertSame(BackgroundModel.getInstance().getBitmap(true), activity.primaryLayer!!.layer.bitmap)
    }

    @Test
    fun webSearchOpensTheImageSearchWithTheTrimmedQuery() {
        val activity = launch()
        activity.binding!!.etSearch.setText("  sea  ")
        activity.binding!!.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(GoogleCelebrityActivity::class.java.name, search.component!!.className)
        // Leading and trailing spaces are stripped before the query is passed on.
        assertEquals("sea", search.getStringExtra("searchQuery"))
    }

    @Test
    fun newIntentAddsAStockStripAndRefreshRestarts() {
        val controller = controller()
        val activity = controller.get()
        val first = activity.stockFragment
        controller.newIntent(Intent(app, EditActivity::class.java).putExtra("stock", true))
        settle(1)
        // A stock intent replaces the strip fragment with a new one in stock mode.
        assertNotSame(first, activity.stockFragment)
        assertTrue(activity.stockFragment!!.stockMode)
        controller.newIntent(Intent(app, EditActivity::class.java).putExtra("REFRESH", true))
        // REFRESH finishes this activity and starts a new EditActivity.
        assertTrue(activity.isFinishing)
        assertEquals(EditActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
