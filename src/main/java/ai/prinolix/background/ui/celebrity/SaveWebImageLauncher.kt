/*
 * Scales a given bitmap to the device's memory-based image size and writes it as a JPEG into the
 * app's WebImages pictures folder. It then copies that file to a numbered Custom_N.jpg inside a
 * Customs folder, which is chosen by the current background model. All of run's work happens on
 * the IO dispatcher, and a single saved flag is cleared by whichever step fails. The sizes used
 * are kept on the CelebrityViewModel, and observers learn of success only through its
 * mutableResult, posted as an Event after both steps.
 */
package ai.prinolix.background.ui.celebrity

import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.utilities.BitmapUtils
import ai.prinolix.background.utilities.ImageSaver
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.logging.b
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import vyro.networklibrary.utils.FolderUtils
import ai.prinolix.gsearch.utils.Event

class SaveWebImageLauncher(
    private val state: CelebrityViewModel,
    private val context: Context,
    private val bitmap: Bitmap
) {
    /**
     * Suspends the caller until the writing is done; the outcome is not returned and reaches
     * observers only through state.mutableResult.
     */
    suspend fun run() = withContext(Dispatchers.IO) {
        // Index 0 is read as the width and index 1 as the height, so the returned list must hold
        // at least two values.
        state.imageSizes = ImageSaver.getImageSizeForMemory(context, true)
        val imgWidth = state.imageSizes[0]
        val imgHeight = state.imageSizes[1]
        // Nothing is written when scaling returns null.
        // The sizes bound the image, which keeps its proportions, as Glide's override does with them elsewhere.
        val scaled = com.bumptech.glide.x0(bitmap, imgWidth, imgHeight)
        if (scaled != null) {
            var storageDir: File? = null
            var fileName = ""
            var folder = ""
            // Cleared by any failed step, so success is only reported for a saved image.
            var saved = true
            // getExternalFilesDir returns null when external storage isn't available, and the !!
            // then throws out of run before any file is written.
            storageDir =
                File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath + "/WebImages")
            if (!storageDir.exists()) { // if file not exists then only create directory
                storageDir.mkdir()
            }
            val path =
                storageDir.path.toString() + File.separator + "webhit.jpg"
            var file = File(path)
            // A previous webhit.jpg is removed first, so each run reuses the same fixed name.
            if (file.exists()) {
                file.delete()
                file = File(path)
            }
            try {
                val out = FileOutputStream(file)
                // Saved as JPEG at quality 100. A failure here is recorded to Crashlytics and the
                // copy below still runs, but no success is reported.
                scaled.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                saved = false
            }
            // Rebuilds the same WebImages/webhit.jpg path as path above; it is the source of the
            // copy.
            fileName = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath + "/WebImages"
            ).path.toString() + File.separator + "webhit.jpg"
            // Both the !! and the cast to BackgroundModel throw on a mismatch, which ends run with
            // no copy and no result posted.
            val repository = b.u()!!
            folder = FolderUtils.getFolderPath(
                context,
                (repository.currentBackgroundModel as BackgroundModel).isSegmented
            )
            val customImageFolder = File(folder + File.separator + "Customs")
            val destination_file_path: String
            // The index is the number of entries already in Customs. With three files there, the
            // copy is Custom_3.jpg, while a missing folder or a null listing gives Custom_0.jpg.
            destination_file_path = if (customImageFolder.exists()) {
                "${customImageFolder.absolutePath}${File.separator}Custom_${customImageFolder.listFiles()?.size ?: 0}.jpg"
            } else {
                customImageFolder.absolutePath + File.separator + "Custom_0.jpg"
            }
            val sourceFile = File(fileName)
            val destinationFile = File(destination_file_path)
            try {
                // Creates Customs and any missing parents, since the folder may not exist yet when
                // Custom_0.jpg is chosen.
                if (!destinationFile.parentFile.exists()) destinationFile.parentFile.mkdirs()
                if (!destinationFile.exists()) destinationFile.createNewFile()
                var source: FileChannel? = null
                var destination: FileChannel? = null
                try {
                    source = FileInputStream(sourceFile).channel
                    destination = FileOutputStream(destinationFile).channel
                    // Copies source.size() bytes into the destination, starting at position 0; the
                    // finally block closes whichever channels were opened, even after a failure.
                    destination.transferFrom(source, 0, source.size())
                } catch (e: IOException) {
                    e.printStackTrace()
                    saved = false
                } finally {
                    source?.close()
                    destination?.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                saved = false
            }

            context.getSharedPreferences(BitmapUtils.webItemKey, Context.MODE_PRIVATE)
                .getBoolean(BitmapUtils.webItemKey, false)
            // The web item flag is stored as true and debugEnabled is turned on whether or not
            // saving worked.
            BitmapUtils.saveBooleanPreference(context, BitmapUtils.webItemKey, true)
            BitmapUtils.debugEnabled = true
            // Success is posted only when both save steps worked.
            if (saved) state.mutableResult.postValue(Event(Unit))
        }
    }
}
