/*
 * Exercises background paths under Robolectric against one MockWebServer. Each test enqueues
 * responses in the order it expects requests and runs the code under test. It then drives the main
 * looper with settle until a result appears, and checks files, notifications, logs or MediaStore
 * rows. The shared helpers build a 6 by 4 PNG, enqueue a body or a 404, filter progress logs and
 * read posted notifications. The server is shut down after every test.
 */
package ai.prinolix.background

import ai.prinolix.background.ui.home.HomeActivity
import ai.prinolix.background.utilities.CleanupWorker
import ai.prinolix.background.utilities.classUtils.MyFirebaseMessagingService
import ai.prinolix.background.utilities.download.DownloadTask
import ai.prinolix.custom.data.download.AssetDownloadSource
import ai.prinolix.custom.data.download.DownloadRequest
import ai.prinolix.custom.data.download.DownloadService
import ai.prinolix.custom.data.download.DownloadWorker
import ai.prinolix.framework.editingsession.ImageFormat
import ai.prinolix.framework.utils.saveImageCoroutine
import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.ContextThemeWrapper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.AppContextual
import com.AppSingletonHolder
import com.google.firebase.messaging.RemoteMessage
import com.mirator.photoeditorone.editor.ui.fragments.stickers.AddTextFragment
import com.mirator.photoeditorone.editor.ui.fragments.stickers.PendingStickerText
import com.prinolix.downloadlib.dialogs.DownloadProgressDialog
import com.prinolix.downloadlib.main.DownloadFetcher
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

/**
 * Push notification, the cleanup worker, the sticker, help-video and stock-photo downloaders, the edited image's
 * save and the log shim. The demo download (framework.download) is tested through the gallery's tap.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    /**
     * The cast must hold for the download-manager test, which reaches generatedComponent through
     * it.
     */
    private val app = RuntimeEnvironment.getApplication() as AppContextual
    /**
     * MockWebServer answers requests from its queue in order, so each test's enqueue order must
     * match its request order.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * Runs up to 100 rounds of draining the main looper, checking, then sleeping 100 ms, about 10
     * s in all before it fails with "timed out". The check runs after idle, so work posted to the
     * main thread counts.
     */
    private fun settle(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    /**
     * The PNG is 6 wide and 4 high; later checks read those sizes back to show the bytes arrived
     * intact.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    private fun serve(bytes: ByteArray) = server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
    private fun serveMissing() = server.enqueue(MockResponse().setResponseCode(404))
    /**
     * Keeps only the log lines that start with "file download:", such as the progress lines
     * StickerZipDownloadTask writes under "TAG".
     */
    private fun downloadLogs(tag: String) = ShadowLog.getLogsForTag(tag).filter { it.msg.startsWith("file download:") }
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun messageShowsBigPictureThatOpensHome() {
        serve(png())
        val picture = server.url("/push/sale.png").toString()
        // create runs the service's onCreate, so onMessageReceived can then be called on it
        // directly.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The gcm.notification keys are the ones RemoteMessage reads for its notification title
        // and body; "picture" travels as plain data.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.notification.title", "New backgrounds")
            putString("gcm.notification.body", "Try them")
            putString("picture", picture)
        }))

        // single fails unless exactly one notification was posted.
        val shown = notifications.single()
        assertEquals("New backgrounds", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(Notification.BigPictureStyle::class.java.name, shown.extras.getString(Notification.EXTRA_TEMPLATE))
        // savedIntent is the Intent the PendingIntent wraps, so the tap target and its extras can
        // be checked without firing it.
        val intent = shadowOf(shown.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        assertEquals(picture, intent.getStringExtra("picture"))

        // A message that carries data alone still posts a notification, without a title.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("picture", "") }))
        // Uses any, since the first notification is still posted.
        assertTrue(notifications.any { it.extras.getString(Notification.EXTRA_TITLE) == null })
    }

    @Test
    fun lowMemoryRunsTheCleanupWorker() {
        // The test expects this call alone to lead to one CleanupWorker run, tagged with the
        // worker's class name.
        app.onLowMemory()

        val work = WorkManager.getInstance(app)
        // singleOrNull keeps the wait going while there is no such work or more than one.
        settle { work.getWorkInfosByTag(CleanupWorker::class.java.name).get().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
        assertEquals("WorkRequest Starting", notifications.single().extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun stickerZipIsUnpackedAndAMissingOneDismissesTheDialog() {
        // The archive holds one 9000-byte entry, which extraction reads in 1024-byte chunks: 8
        // full chunks and one of 808.
        serve(ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("a.ttf")); it.write(ByteArray(9000)) }
        }.toByteArray())
        // The second response, for "none", is a 404.
        serveMissing()
        val dir = File(app.filesDir, "fonts").path
        val themed = ContextThemeWrapper(app, R.style.Theme_PhotoEditor_NoActionBar)
        fun fetch(name: String) = DownloadProgressDialog().also { dialog ->
            dialog.show(themed, "")
            val fetcher = DownloadFetcher(server.url("/fonts/$name").toString(), dialog, PendingStickerText(AddTextFragment(), name), dir, name)
            runBlocking { fetcher.fetch(this) }
            // Both the success path and the failure path dismiss the dialog, so this wait ends on
            // either outcome.
            settle { !dialog.mDialog.isShowing }
        }

        fetch("pack")
        // Waits for the extracted entry at full size and for the archive named "pack" to be gone.
        settle { File(dir, "a.ttf").length() == 9000L && !File(dir, "pack").exists() }
        assertTrue(downloadLogs("TAG").isNotEmpty())
        fetch("none")
        // A 404 leaves no file named after the request.
        assertFalse(File(dir, "none").exists())
    }

    @Test
    fun downloadManagerFetchesWithProgressAndReportsAMissingFile() {
        // Serves 20000 bytes for intro.mp4, then a 404 for none.mp4.
        serve(ByteArray(20000))
        serveMissing()
        val manager = (app.generatedComponent() as AppSingletonHolder).downloadManager
        val progress = mutableListOf<Long>()
        val results = mutableListOf<Pair<Boolean, String>>()
        val folder = File(app.filesDir, "HelpUsVideos").path
        // Each progress callback reports the bytes received so far, so the last value must equal
        // the full 20000.
        val task = DownloadTask(manager, server.url("/help/intro.mp4").toString(), folder, "intro.mp4") { done, _ -> progress += done }
        manager.download(task) { ok, path -> results += ok to path }
        settle { results.size == 1 }
        manager.download(server.url("/help/none.mp4").toString(), "none", ".mp4", "HelpUsVideos") { ok, path -> results += ok to path }
        settle { results.size == 2 }

        // Both results carry the folder path joined with the file name, the failure included.
        assertEquals(listOf(true to "$folder/intro.mp4", false to "$folder/none.mp4"), results)
        assertEquals(20000L, progress.last())
        assertEquals(20000L, File(folder, "intro.mp4").length())
        assertFalse(File(folder, "none.mp4").exists())
    }

    @Test
    fun stockPhotoLandsUnderTheAbsoluteAppFolderOrFails() {
        serve(png())
        serveMissing()
        val events = mutableListOf<String>()
        val listener = object : DownloadService {
            override fun onDownloadStarted(request: DownloadRequest) { events += "started" }
            override fun onSuccess(request: DownloadRequest) { events += "saved " + request.localAsset.localPath }
            override fun onFailure(request: DownloadRequest, exception: Exception) { events += "failed" }
        }
        val manager = ai.prinolix.custom.data.download.DownloadManager(app, listener)
        val appDir = app.filesDir.absolutePath
        fun download(id: String) = runBlocking {
            // Resolves to appDir/bg/custom/<id>.jpg, which is the path onSuccess reports.
            val local = AssetDownloadSource(app.assets, "bg/custom", "$id.jpg", appDir, 0)
            val request = DownloadRequest(null, server.url("/photos/$id.jpg").toString(), local)
            // call runs the download synchronously inside runBlocking, so events are complete when
            // download returns.
            DownloadWorker(manager.apiClient, request, manager).call()
        }

        download("42")
        download("43")
        assertEquals(listOf("started", "saved $appDir/bg/custom/42.jpg", "started", "failed"), events)
        // The saved .jpg holds the served PNG bytes, and decoding them gives height 4.
        assertEquals(4, BitmapFactory.decodeFile("$appDir/bg/custom/42.jpg").height)
        // A connection cut part way through the body fails and leaves no partial file behind.
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(20000))).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        download("44")
        assertEquals("failed", events.last())
        assertFalse(File("$appDir/bg/custom/44.jpg").exists())
        // At least one progress line must have been logged under "Downloader" during these
        // downloads.
        assertTrue(downloadLogs("Downloader").isNotEmpty())
    }

    @Test
    fun editedImageIsSavedToMediaStoreAndReadsBack() {
        val written = ByteArrayOutputStream()
        val resolver = shadowOf(app.contentResolver)
        // Registers the stream that the insert with id 1 writes into, so the saved bytes can be
        // decoded afterwards.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), written)
        val edited = File(app.filesDir, "edited.png").apply { writeBytes(png()) }

        val uri = runBlocking { saveImageCoroutine(ImageFormat.PNG, app, edited.path) }

        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), uri)
        val insert = resolver.insertStatements.single().contentValues
        assertEquals("Pictures/BackgroundChanger", insert.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // The display name must be "PhotoStudio_", then digits, then ".png".
        assertTrue(insert.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("PhotoStudio_\\d+\\.png")))
        // Width 6 shows the written bytes are the edited PNG.
        assertEquals(6, BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size()).width)
    }

    @Test
    fun logShimLogsThroughPlantedTrees() {
        Timber.plant(Timber.DebugTree())
        try {
            timber.log.a.a("result bitmap", 2)
        } finally {
            // Uprooted in finally so the planted tree does not reach other tests, even if the call
            // throws.
            Timber.uprootAll()
        }
        // Expects the text and the number joined as "result bitmap, 2".
        assertTrue(ShadowLog.getLogs().any { it.msg == "result bitmap, 2" })
    }
}
