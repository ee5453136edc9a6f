/*
 * Exercises the image gallery screen against a fake MediaStore provider registered under the media
 * authority. addMedia inserts rows, and each test launches GalleryActivity with a select_from
 * mode. The tests cover the permission path, album grouping, the album dropdown, and picking then
 * confirming an image. A confirmed pick is copied to ImageResizeRepository.imagePath and opens
 * ProcessingActivity or the object remover. They also cover the camera's FileProvider output and
 * demo downloads from a MockWebServer named by the demo.url property. Each file's bytes reach the
 * app through the shadow resolver, so a copy can be checked by reading its text back.
 */
package ai.prinolix.background.activities

import ai.prinolix.background.Fragments.AccessPermissionFragment
import ai.prinolix.background.R
import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.ui.home.HomeActivity
import ai.prinolix.background.ui.segmentation.ProcessingActivity
import ai.prinolix.gallery.presentation.gallery.GalleryFragment
import ai.prinolix.gallery.presentation.models.MediaStatus
import ai.prinolix.photoeditor.remove.ui.ObjectRemoverActivity
import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import ai.prinolix.background.forgetFileProviderRoots
import ai.prinolix.background.tapAtCentre
import ai.prinolix.background.word
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {

    /** MediaStore's "media" authority as the gallery queries it, newest row first; the shadow resolver opens each file. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * Kept newest first, because each insert adds its row at index 0.
         */
        private val rows = mutableListOf<ContentValues>()
        var denied = false
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The id is the row count after the insert: the third insert gets _ID 3, and the
            // returned Uri ends in /3.
            rows.add(0, ContentValues(values).apply { put(MediaColumns._ID, rows.size + 1L) })
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        /**
         * denied makes every query throw a SecurityException, which the album test expects to
         * become a toast.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) = if (denied) throw SecurityException() else
            MatrixCursor(projection ?: arrayOf(MediaColumns.DISPLAY_NAME)).apply {
                // A query on the collection Uri, whose last segment is file, returns every row,
                // and an item Uri returns the row whose _ID matches; with no projection only
                // DISPLAY_NAME is filled, and a column a row lacks is null.
                rows.filter { uri.lastPathSegment == "file" || it.getAsString(MediaColumns._ID) == uri.lastPathSegment }.forEach { r -> addRow(columnNames.map { r.get(it) }) }
            }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Registered under the media authority, so every MediaStore Uri the app builds resolves to
     * this provider.
     */
    private val media = Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media").get()

    /**
     * Five rounds by default here, enough to pass the tick's 3 s delay after a selection.
     */
    private fun settle(seconds: Int = 5) = repeat(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(200)
    }

    private fun addMedia(folder: String, name: String, mime: String = "image/png") {
        // Each file holds pixels of plus its name, so a copy shows which image it came from.
        val file = File(app.filesDir, "$folder/$name").apply { parentFile!!.mkdirs(); writeText("pixels of $name") }
        // The external files Uri ends in file, so the row is also returned by full-list queries.
        val uri = app.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
            put(MediaColumns.DATA, file.path); put(MediaColumns.BUCKET_DISPLAY_NAME, folder); put(MediaColumns.DISPLAY_NAME, name)
            put(MediaColumns.MIME_TYPE, mime); put(MediaColumns.SIZE, file.length())
        })!!
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
    }

    /** Two folders of images, and a video that the image gallery leaves out. */
    private fun twoFolders() {
        // Inserted a, clip, b, c, so newest first is c, b, clip, a; the video is the one the
        // gallery must drop.
        addMedia("Camera", "a.png"); addMedia("Camera", "clip.mp4", "video/mp4"); addMedia("Camera", "b.png"); addMedia("Screenshots", "c.png")
    }

    private fun launch(from: String, grant: Boolean = true): GalleryActivity {
        // grant=false leaves the permission ungranted, so the activity has to ask for it.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val intent = Intent(app, GalleryActivity::class.java).putExtra("select_from", from)
        return Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get().also { settle() }
    }

    /**
     * The fragment sits in the galleryFragment container.
     */
    private val GalleryActivity.gallery get() = supportFragmentManager.findFragmentById(R.id.galleryFragment) as GalleryFragment

    /**
     * child picks the view inside the cell to tap; by default that is the cell itself.
     */
    private fun RecyclerView.tap(position: Int, child: (View) -> View = { it }) {
        child(findViewHolderForAdapterPosition(position)!!.itemView).tapAtCentre()
        settle()
    }

    /** The toolbar's navigation button, the gallery's back. */
    private val GalleryFragment.back get() = binding!!.toolbar.run { (0 until childCount).map(::getChildAt).first { it is ImageButton } }

    /** Taps the cell of [name] in the shown album, then the tick, which shows 3 s after the selection. */
    private fun GalleryFragment.pickAndConfirm(name: String) {
        // The concat adapter places the demo cells before the media cells, so their count is the
        // offset of media index 0.
        val demoRows = concatAdapter.itemCount - extendedMediaAdapter.itemCount
        // The tap goes to the cell's first child.
        binding!!.imagesRecycler.tap(demoRows + viewModel.selectedMediaFiles.value!!.indexOfFirst { it.name == name }) { (it as ViewGroup).getChildAt(0) }
        // pickAndConfirm's settle inside tap covers the 3 s delay, so the tick is already visible
        // here.
        assertEquals(View.VISIBLE, binding!!.doneImage.visibility)
        binding!!.doneImage.tapAtCentre()
        settle()
    }

    @Test
    fun deniedAccessShowsThePermissionScreenWhoseSettingsReturnShowsTheGalleryOnceGranted() {
        val activity = launch("select_bg", grant = false)
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        // Answering with a denial makes the activity show the permission fragment.
        activity.onRequestPermissionsResult(999, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), intArrayOf(PackageManager.PERMISSION_DENIED))
        settle(1)
        val explainer = (activity.supportFragmentManager.findFragmentByTag("permissionFragment") as AccessPermissionFragment).binding
        assertTrue(explainer.accessDescription.text.isNotEmpty() && explainer.emojeImg.width > 0 && explainer.letsGoBtn.text.isNotEmpty())
        explainer.letsGoBtn.tapAtCentre()
        // Lets Go opens the app's system settings page for a result.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.action)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The permission is granted before the result arrives, so the gallery appears even though
        // settings returns RESULT_CANCELED.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        settle(1)
        // The gallery lies over the permission screen and takes the taps: its album button opens the list.
        val gallery = activity.supportFragmentManager.fragments.last() as GalleryFragment
        gallery.binding!!.doneButton.tapAtCentre()
        assertTrue(gallery.popupWindow!!.isShowing)
    }

    @Test
    fun aReturnToTheScreenKeepsOneGallery() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val controller = Robolectric.buildActivity(GalleryActivity::class.java,
            Intent(app, GalleryActivity::class.java).putExtra("select_from", "select_bg")).setup()
        settle()
        // A full pause, stop, restart cycle must not add a second gallery fragment.
        controller.pause().stop().restart().start().resume()
        settle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is GalleryFragment })
    }

    @Test
    fun albumsAreRecentsAndOneAFolderOfImagesAndUnreadableMediaGivesAMessage() {
        twoFolders()
        val gallery = launch("select_bg").gallery
        val albums = gallery.viewModel.albums.value!!.albums()!!.map { it.album.name to it.album.mediaList.map { m -> m.name } }
        // Recents holds every image newest first, each folder holds its own images, and the video
        // is in none.
        assertEquals(listOf("Recents" to listOf("c.png", "b.png", "a.png"), "Camera" to listOf("b.png", "a.png"), "Screenshots" to listOf("c.png")), albums)
        media.denied = true
        // Reloading with denied set makes the provider throw.
        gallery.viewModel.loadAlbums()
        settle(1)
        assertEquals("Permissions not granted for accessing media", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun albumDropdownPicksAnAlbumForTheGrid() {
        twoFolders()
        val gallery = launch("select_bg").gallery
        // The doneButton opens the album popup.
        gallery.binding!!.doneButton.tapAtCentre()
        settle(1)
        // Position 2 is Screenshots, after Recents and Camera; picking it closes the popup.
        gallery.popupWindow!!.contentView.findViewById<RecyclerView>(R.id.rvAlbums)!!.tap(2)
        assertFalse(gallery.popupWindow!!.isShowing)
        assertEquals("Screenshots", gallery.viewModel.selectedAlbumMedia.value!!.name)
        assertEquals(listOf("c.png"), gallery.viewModel.selectedMediaFiles.value!!.map { it.name })
    }

    @Test
    fun homeGalleryCardThenPickAndConfirmOpensProcessingWithACopyAndBackCloses() {
        twoFolders()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.window.decorView.findViewWithTag<View>("binding_4").performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, opened.component!!.className)
        // The gallery is launched in the mode carried by the intent that the home card started.
        val activity = launch(opened.getStringExtra("select_from")!!)
        activity.gallery.pickAndConfirm("b.png")
        assertEquals(ProcessingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The repository path holds the bytes of b.png, so the pick was copied to a file of its
        // own.
        assertEquals("pixels of b.png", File(ImageResizeRepository.imagePath!!).readText())
        activity.gallery.back.tapAtCentre()
        // The toolbar's back finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun objectRemoverModeOpensTheRemoverWithTheCopiedImage() {
        twoFolders()
        val activity = launch("select_object_remover")
        activity.gallery.pickAndConfirm("c.png")
        val remover = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ObjectRemoverActivity::class.java.name, remover.component!!.className)
        // The default passed is true, so false proves the extra was set to false.
        assertFalse(remover.getBooleanExtra("is_premium", true))
        // object_image is the string form of the copy's file Uri.
        assertEquals(Uri.fromFile(File(ImageResizeRepository.imagePath!!)).toString(), remover.getStringExtra("object_image"))
        assertEquals("pixels of c.png", File(ImageResizeRepository.imagePath!!).readText())
    }

    @Test
    fun theToolbarCameraWritesToAFileProviderUriAndThePhotoIsPicked() {
        forgetFileProviderRoots()
        val activity = launch("select_bg")
        // The bound image beside the tick is the camera; the toolbar's navigation is back.
        assertTrue(activity.gallery.binding!!.backImage.run { word().isNotEmpty() && tapAtCentre() })
        val camera = shadowOf(activity).nextStartedActivityForResult
        // The camera is told to write to this Uri.
        val uri = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("ai.prinolix.background.provider", uri.authority)
        // The file in cacheDir named after the Uri's last segment stands in for the camera's
        // output, and the registered stream lets the resolver read it.
        val photo = File(app.cacheDir, uri.lastPathSegment!!).apply { writeText("photo") }
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { photo.inputStream() }
        // The result intent is empty, so the photo has to be read from the EXTRA_OUTPUT Uri.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        settle()
        assertEquals(ProcessingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("photo", File(ImageResizeRepository.imagePath!!).readText())
    }

    @Test
    fun demoImageDownloadsFromTheDemoHostOnTapAndAFailedDownloadSaysSo() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // Only /demo_1.jpg succeeds; every other path gets a 404.
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/demo_1.jpg") MockResponse().setBody("demo one") else MockResponse().setResponseCode(404)
        }
        // The property points demo downloads at the mock server; finally clears it and stops the
        // server even when an assertion fails.
        System.setProperty("demo.url", server.url("/").toString())
        try {
            val gallery = launch("select_bg").gallery
            // Adapter position 2 is demo entry 1, whose download fails, so it shows the toast and
            // stays DOWNLOADABLE.
            gallery.binding!!.imagesRecycler.tap(2)
            assertEquals("Something went wrong on downloading demo images", ShadowToast.getTextOfLatestToast())
            assertEquals(MediaStatus.DOWNLOADABLE, gallery.viewModel.demoMediaUi.value!![1].state)
            // Position 1 is demo entry 0, served by the mock server.
            gallery.binding!!.imagesRecycler.tap(1)
            val demo = gallery.viewModel.demoMediaUi.value!![0]
            assertEquals(MediaStatus.DOWNLOADED, demo.state)
            // The downloaded file under localMediaUri holds the server's body.
            assertEquals("demo one", File(Uri.parse(demo.localMediaUri).path!!).readText())
            // A successful download also marks the media as selected.
            assertEquals(true, gallery.viewModel.mediaSelected.value)
        } finally {
            System.clearProperty("demo.url")
            server.shutdown()
        }
    }
}
