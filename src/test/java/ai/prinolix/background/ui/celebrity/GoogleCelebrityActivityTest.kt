package ai.prinolix.background.ui.celebrity

import ai.prinolix.background.tapAtCentre
import ai.prinolix.background.topInWindow
import ai.prinolix.background.word
import ai.prinolix.ads.FakeInterstitial
import ai.prinolix.background.activities.EditActivity
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import ai.prinolix.gsearch.R
import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gsearch.presentation.list.adapter.ImagesAdapter
import ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.perf.logging.b
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.SearchServer
import vyro.networklibrary.utils.FolderUtils

@RunWith(RobolectricTestRunner::class)
class GoogleCelebrityActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        // Search requests go to this local server for each test, and the @After method stops it.
        SearchServer.start()
        b.u()!!.value = BackgroundModel.getInstance()
        FolderUtils.basePath = ""
    }

    @After fun stop() = SearchServer.stop()

    /**
     * This stops early once done() holds, after at most 15 rounds (15 looper seconds, about 3 s of
     * real time). It never fails by itself, so callers assert afterwards.
     */
    private fun settleUntil(done: () -> Boolean) = repeat(15) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(200)
    }

    /** As the editor's search box starts it, with the query under "searchQuery"; settles until the grid shows. */
    private fun launch(query: String = "nature"): GoogleCelebrityActivity {
        val activity = Robolectric.buildActivity(GoogleCelebrityActivity::class.java,
            Intent(app, GoogleCelebrityActivity::class.java).putExtra("searchQuery", query)).setup().get()
        settleUntil { grid(activity).childCount > 0 }
        return activity
    }

    private fun grid(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rvImages)!!

    private fun images(activity: Activity): List<GoogleImage> = (grid(activity).adapter as ImagesAdapter).currentList

    /**
     * For example, ".../search-sea.png" gives "sea".
     */
    private fun names(activity: Activity) = images(activity).map { it.imageUrl!!.substringAfterLast("search-").removeSuffix(".png") }

    private fun tap(activity: Activity, position: Int) {
        // A position off screen has no view holder, so the grid scrolls there first.
        grid(activity).scrollToPosition(position)
        settleUntil { grid(activity).findViewHolderForAdapterPosition(position) != null }
        grid(activity).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cardViewWrapper)!!.performClick()
    }

    private fun search(activity: Activity, query: String) =
        activity.findViewById<EditText>(R.id.etSearch)!!.apply { setText(query) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

    private fun showsError(activity: Activity, text: Int): Boolean =
        activity.findViewById<View>(R.id.errorContainer)!!.visibility == View.VISIBLE &&
            activity.findViewById<TextView>(R.id.tvError)!!.text == activity.getString(text)

    /** Opens the preview of the second image, waits for it to load and taps Use. */
    private fun useSecondImage(activity: Activity): View {
        tap(activity, 1)
        // Use stays disabled until the preview image has loaded.
        settleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.bUse)?.isEnabled == true }
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.bUse)!!.performClick()
        return sheet.findViewById(R.id.clAdHolder)!!
    }

    private fun editorOpened(activity: Activity): Intent? {
        // peek waits without consuming the intent; nextStartedActivity then takes it. The result
        // is null if nothing starts within 15 rounds.
        settleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aQueryListsTheMatchingFaceImagesWithEveryFifthPremiumForAFreeUser() {
        val activity = launch()
        assertEquals(listOf("meadow", "sea", "sunset", "forest", "desert", "snow"), names(activity))
        // With six results only index 5, the sixth image, is premium.
        assertEquals(listOf(5), images(activity).indices.filter { images(activity)[it].isPremium })
        assertTrue(SearchServer.lastSearch!!.contains("tbs=itp:face"))
        assertTrue(SearchServer.lastSearch!!.endsWith("q=nature"))
        // The header with its title sits above the grid, and a tap on its back icon leaves.
        val header = activity.findViewById<View>(R.id.headerView)!!
        assertTrue(activity.findViewById<TextView>(R.id.titleView)!!.run { text.isNotEmpty() && width > 0 })
        // The grid's top is at or below the header's bottom edge.
        assertTrue(grid(activity).topInWindow() >= header.topInWindow() + header.height)
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<View>(R.id.backView)!!.run { word().isNotEmpty() && tapAtCentre() })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anEmptyResultAndAFailureShowTheirStatesAndRetryAndClearSearchAgain() {
        val activity = launch()
        search(activity, "volcano")
        settleUntil { showsError(activity, R.string.gsearch_no_images) }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mediaContainer)!!.visibility)
        // The port is kept so that the restarted server answers at the same address the app calls.
        val port = java.net.URI(System.getProperty(SearchServer.URL_PROPERTY)).port
        SearchServer.stop()
        search(activity, "sea")
        settleUntil { showsError(activity, R.string.gsearch_please_connect) }
        SearchServer.start(port)
        val retry = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Retry", View.FIND_VIEWS_WITH_TEXT) }
        // The last view showing "Retry" is taken as the retry button.
        retry.last().performClick()
        settleUntil { images(activity).isNotEmpty() }
        assertEquals(listOf("sea"), names(activity))
        assertTrue(activity.findViewById<View>(R.id.ivCross)!!.run { word().isNotEmpty() && tapAtCentre() })
        // Clearing the query searches again and brings back the six initial results.
        settleUntil { images(activity).size > 1 }
        assertEquals(6, images(activity).size)
    }

    /** A short screen: below the header and the search box the grid holds one row. */
    @Test
    @Config(qualifiers = "w320dp-h320dp")
    fun theBackToTopButtonShowsPastTheFirstRowAndScrollsUp() {
        val activity = launch()
        val button = activity.findViewById<View>(R.id.backToTop)!!
        assertEquals(View.GONE, button.visibility)
        // On this short screen, position 5 is past the first row.
        grid(activity).smoothScrollToPosition(5)
        settleUntil { button.visibility == View.VISIBLE }
        button.performClick()
        settleUntil { button.visibility == View.GONE }
        assertEquals(0, (grid(activity).layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
    }

    @Test
    fun aPremiumImageOpensThePaywallAndAUsedImageIsSavedIntoCustomsForTheEditorOnceStorageIsGranted() {
        val activity = launch()
        // A premium image opens the paywall and no preview sheet.
        tap(activity, 5)
        assertEquals(PurchaseActivity::class.java.name, editorOpened(activity)!!.component!!.className)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(View.GONE, useSecondImage(activity).visibility)
        val picked = ViewModelProvider(activity)[GsearchViewModel::class.java].imageSelected.value!!.peekContent()
        assertEquals(24, picked.width)
        // The manifest declares the permission at every SDK, so the grant the request asks for can be given.
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        // Earlier starts are cleared so that editorOpened only sees what the grant triggers.
        shadowOf(activity).clearNextStartedActivities()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The grant result is delivered by hand, as the test holds the request that was asked for.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val editor = editorOpened(activity)!!
        assertEquals(listOf(EditActivity::class.java.name, true, Intent.FLAG_ACTIVITY_CLEAR_TOP),
            listOf(editor.component!!.className, editor.getBooleanExtra("stock", false), editor.flags))
        // Saved within the size bound, keeping its proportions.
        val saved = BitmapFactory.decodeFile(File(app.getExternalFilesDir("Pictures"), "WebImages/webhit.jpg").path)
        // Here the width is 24, and the saved file keeps the picked image's width and height.
        assertEquals(listOf(picked.width, picked.height), listOf(saved.width, saved.height))
        assertTrue(File(app.getExternalFilesDir(null), "personFolder/Customs/Custom_0.jpg").isFile)
    }

    @Test
    fun aFailedSaveDoesNotOpenTheEditor() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A file where the WebImages folder should be makes the save fail.
        File(app.getExternalFilesDir("Pictures"), "WebImages").writeText("not a folder")
        val activity = launch()
        useSecondImage(activity)
        assertNull(editorOpened(activity))
    }

    @Test
    fun aLoadedInterstitialShowsBeforeTheEditorAndReportsItsRevenue() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The response's adapter name is what is reported as the network name.
        val interstitial = FakeInterstitial(ResponseInfo("adapter"))
        MobileAds.fillNextLoad(interstitial)
        val activity = launch()
        useSecondImage(activity)
        settleUntil { interstitial.shown }
        assertNull(shadowOf(activity).peekNextStartedActivity())
        // AdValue is in micros: 1_500_000 micros is 1.5 USD, the revenue expected below.
        interstitial.paid!!.onPaidEvent(AdValue("USD", 1_500_000))
        // The paid event is the last recorded Singular event, with its ad data as the first value.
        val revenue = Singular.getRecordedEvents().last().values[0] as SingularAdData
        assertEquals(listOf("unit", "adapter", 1.5), listOf(revenue.adUnitId, revenue.networkName, revenue.revenue))
        interstitial.callback!!.onAdDismissedFullScreenContent()
        assertEquals(EditActivity::class.java.name, editorOpened(activity)!!.component!!.className)
    }
}
