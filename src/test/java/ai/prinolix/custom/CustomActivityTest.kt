package ai.prinolix.custom

import ai.prinolix.background.tapAtCentre
import ai.prinolix.background.word
import ai.prinolix.background.R
import ai.prinolix.background.activities.EditActivity
import ai.prinolix.background.activities.EditActivityResultListener
import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import ai.prinolix.custom.data.database.room.RecentDatabase
import ai.prinolix.custom.data.models.RecentBO
import ai.prinolix.custom.data.repo.recent.RecentRepository
import ai.prinolix.custom.ui.gallery.GalleryCustomFragment
import ai.prinolix.custom.ui.main.MainFragment
import ai.prinolix.custom.ui.preview.PreviewFragment
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import standin.SearchServer
import standin.StockServer

@RunWith(RobolectricTestRunner::class)
class CustomActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var stock: String

    @Before
    fun servers() {
        // Dropping the cached database instance gives each test an empty recents table.
        RecentDatabase.INSTANCE = null
        // The returned base URL ends in a slash, since image URLs are built as
        // "${stock}images/...".
        stock = StockServer.start()
        SearchServer.start()
    }

    @After
    fun stop() {
        StockServer.stop()
        SearchServer.stop()
    }

    /**
     * Three rounds by default, 3 s of looper time and 0.6 s of real time, with no early exit.
     */
    private fun settle(seconds: Int = 3) = repeat(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(200)
    }

    private fun launch(source: String, premium: Boolean = false): CustomActivity {
        val intent = Intent(app, CustomActivity::class.java).putExtra("is_premium", premium).putExtra("custom_source", source)
        return Robolectric.buildActivity(CustomActivity::class.java, intent).setup().get().also { settle() }
    }

    private fun main(activity: CustomActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MainFragment

    /** The picker's current screen: the last fragment of its navigation host. */
    private fun screen(activity: CustomActivity): Fragment = main(activity).navHostFragment.childFragmentManager.fragments.last()

    private fun list(fragment: Fragment, id: Int) = fragment.requireView().findViewById<RecyclerView>(id)!!

    private fun tap(list: RecyclerView, position: Int) {
        // The holder must already be laid out; an off-screen position gives null and fails here.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    @Test
    fun opensOnTheSourceWithItsCategories() {
        val activity = launch("Unsplash")
        assertEquals("Unsplash", activity.findViewById<TextView>(R.id.titleTv)!!.text.toString())
        assertEquals(R.id.categoryFragment, main(activity).navController.currentDestination!!.id)
        assertEquals(2, list(screen(activity), R.id.categoryRv).adapter!!.itemCount)
    }

    @Test
    fun categoriesAndRecentsOpenTheGridOrThePreview() {
        val recents = RecentRepository(RecentDatabase.getDatabase(app).recentDao())
        // Added before launch, so the category screen shows the recent as soon as it opens.
        runBlocking { recents.addRecent(RecentBO("sea", "Pixabay", "backdrop", "${stock}images/search-sea.png", "${stock}images/search-sea.png")) }
        val activity = launch("Pixabay")
        val recentRv = list(screen(activity), R.id.recentRv)
        assertEquals(View.VISIBLE, recentRv.visibility)
        assertEquals(1, recentRv.adapter!!.itemCount)
        // Position 1 is the "City" chip, whose search term is "city".
        tap(list(screen(activity), R.id.categoryRv), 1)
        assertEquals(R.id.galleryFragment, main(activity).navController.currentDestination!!.id)
        assertEquals("Showing results for: city", screen(activity).requireView().findViewById<TextView>(R.id.resultTv)!!.text.toString())
        // The category chips sit side by side, each with its name.
        val chips = list(screen(activity), R.id.categoryRv)
        val (first, second) = (0..1).map { chips.findViewHolderForAdapterPosition(it)!!.itemView as ViewGroup }
        // The first chip is narrower than half the list, and the second starts at or right of the
        // first one's right edge.
        assertTrue(first.width in 1 until chips.width / 2 && second.left >= first.right)
        assertEquals(listOf("Nature", "City"), listOf(first, second).map { chip ->
            (0 until chip.childCount).map(chip::getChildAt).filterIsInstance<TextView>().single().text.toString() })
    }

    @Test
    fun headerSearchListsWebResults() {
        val activity = launch("Google")
        val (close, search) = listOf(R.id.ivClose, R.id.ivSearch).map { activity.findViewById<View>(it)!! }
        assertTrue(close.word().isNotEmpty() && search.word().isNotEmpty())
        activity.findViewById<EditText>(R.id.etSearch)!!.setText("nature")
        assertTrue(search.tapAtCentre())
        settle()
        assertEquals(R.id.googleGalleryFragment, main(activity).navController.currentDestination!!.id)
        assertEquals(6, list(screen(activity), R.id.recyclerView).adapter!!.itemCount)
        // Close steps back to the categories.
        assertTrue(close.tapAtCentre())
        assertEquals(R.id.categoryFragment, main(activity).navController.currentDestination!!.id)
    }

    @Test
    fun pixabayAndUnsplashListMatchingPhotos() {
        for ((source, subscribed) in listOf("Pixabay" to false, "Unsplash" to true)) {
            val activity = launch(source, subscribed)
            tap(list(screen(activity), R.id.categoryRv), 0)
            // A snapshot of the items the paging adapter has loaded so far.
            val photos = (screen(activity) as GalleryCustomFragment).photoAdapter.snapshot().items
            assertEquals(6, photos.size)
            // A subscriber's photos carry no premium lock; a premium photo wears its badge.
            if (subscribed) assertTrue(photos.none { it.isPremium })
            val grid = list(screen(activity), R.id.recyclerView)
            for ((position, photo) in photos.withIndex()) {
                // The premium badge is the item's second child.
                val badge = (grid.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup).getChildAt(1) as ImageView
                assertEquals(photo.isPremium, badge.isShown && badge.width > 0 && badge.drawable != null)
            }
        }
    }

    @Test
    fun previewDownloadsThePhotoAndRetriesAfterAnError() {
        val activity = launch("Unsplash")
        tap(list(screen(activity), R.id.categoryRv), 0)
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val network = shadowOf(manager)
        // Kept so the connection can be restored after the failed download.
        val online = manager.activeNetworkInfo
        // No active network means offline. It is set only after the grid has loaded, so only the
        // preview's download fails.
        network.setActiveNetworkInfo(null)
        tap(list(screen(activity), R.id.recyclerView), 0)
        val preview = screen(activity) as PreviewFragment
        assertEquals(View.VISIBLE, preview.binding!!.groupError.visibility)
        // The preview is a dialog fragment, so its error text sits in its own window.
        val sheet = preview.requireDialog().window!!.decorView
        assertTrue(sheet.findViewById<TextView>(R.id.tvError)!!.run { text.isNotEmpty() && width > 0 })
        network.setActiveNetworkInfo(online)
        assertTrue(preview.binding!!.btnRetry.word().isNotEmpty() && preview.binding!!.btnRetry.tapAtCentre())
        settle()
        assertTrue(File(app.filesDir, "backdrop/custom/search-meadow.jpg").isFile)
        assertEquals(View.VISIBLE, preview.binding!!.groupPreview.visibility)
        assertEquals(View.GONE, preview.binding!!.groupError.visibility)
    }

    @Test
    fun aFailedSearchShowsTheOfflineViewWhoseRetryLoadsAgain() {
        val activity = launch("Pixabay")
        tap(list(screen(activity), R.id.categoryRv), 0)
        // Stopped after the first category has loaded, so only the second search fails.
        StockServer.stop()
        tap(list(screen(activity), R.id.categoryRv), 1)
        val gallery = screen(activity) as GalleryCustomFragment
        val offline = gallery.binding!!.noInternetLayout
        assertTrue(offline.isShown)
        assertTrue((offline.getChildAt(0) as TextView).run { text.isNotEmpty() && width > 0 })
        // Restarted on the same port, so the base URL already built into the app's requests stays
        // valid.
        StockServer.start(java.net.URI(stock).port)
        assertTrue(gallery.binding!!.retryButton.word().isNotEmpty() && gallery.binding!!.retryButton.tapAtCentre())
        settle()
        assertFalse(offline.isShown)
        assertTrue(gallery.photoAdapter.snapshot().items.isNotEmpty())
    }

    @Test
    fun useSavesARecentAndReturnsThePhoto() {
        val activity = launch("Google")
        tap(list(screen(activity), R.id.categoryRv), 0)
        tap(list(screen(activity), R.id.recyclerView), 1)
        (screen(activity) as PreviewFragment).binding!!.btnUse.performClick()
        settle()
        val result = shadowOf(activity).resultIntent
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The saved name is the URL's last segment plus ".jpg", here "search-sea.png.jpg".
        assertEquals(Uri.fromFile(File(app.filesDir, "backdrop/custom/search-sea.png.jpg")), result.data)
        assertFalse(result.getBooleanExtra("is_premium", true))
        val recent = runBlocking { RecentDatabase.getDatabase(app).recentDao().getRecent("Google", "backdrop") }
        // The recent is stored under source "Google" and "backdrop", keyed by the image's file
        // name.
        assertEquals(listOf("search-sea.png"), recent.map { it.idx })
    }

    @Test
    fun aPremiumRecentOpensThePaywallInsteadOfTheEditor() {
        val recents = RecentRepository(RecentDatabase.getDatabase(app).recentDao())
        // The final true marks this recent as premium.
        runBlocking { recents.addRecent(RecentBO("sea", "Pixabay", "backdrop", "${stock}images/search-sea.png", "${stock}images/search-sea.png", true)) }
        val activity = launch("Pixabay")
        tap(list(screen(activity), R.id.recentRv), 0)
        (screen(activity) as PreviewFragment).binding!!.btnUse.performClick()
        settle()
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("is_premium", false))
        // The editor is only built, never set up; only its result listener is used.
        val editor = Robolectric.buildActivity(EditActivity::class.java).get()
        // The custom screen's result code and intent go straight to the editor's listener, with
        // request code 0.
        EditActivityResultListener(0, editor).onActivityResult(ActivityResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
        assertEquals(PurchaseActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
    }
}
