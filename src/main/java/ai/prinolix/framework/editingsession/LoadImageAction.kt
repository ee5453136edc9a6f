/*
 * Loads an image from a content URI into the editing session by writing it under the app's files
 * directory and decoding it back from that file. The state is set to
 * DefaultEditingSession.INSTANCE first, then to LoadedState with the decoded bitmap on success, or
 * to a fresh SimpleEditingSession on any failure. The session's directory, savedPath and bitmap
 * are cleared before loading, and directory and savedPath are set again only after decoding
 * succeeds.
 */
package ai.prinolix.framework.editingsession

import android.database.CursorIndexOutOfBoundsException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadImageAction(private val session: EditingSession, private val imageUri: Uri) {
    suspend operator fun invoke() {
        session.state.value = DefaultEditingSession.INSTANCE
        System.currentTimeMillis()

        @Suppress("RedundantSuspendModifier")
        suspend fun cleanup(measureTime: Boolean) = with(session) {
            if (measureTime) {
                System.currentTimeMillis()
            }

            directory = null
            savedPath = null
            bitmap = null
        }

        withContext(Dispatchers.IO) { cleanup(false) }

        val displayName = try {
            com.bumptech.glide.p0(session.context.contentResolver, imageUri)
        } catch (e: CursorIndexOutOfBoundsException) {
            e.printStackTrace()
            null
        }

        // Keeps the text before the first dot, so "photo.v2.jpg" gives "photo"; a null or empty
        // name, or one starting with a dot such as ".jpg", falls back to a random UUID.
        val fileName =
            (displayName?.split(".")?.first().let { name ->
                if (name.isNullOrEmpty()) {
                    UUID.randomUUID().toString()
                } else {
                    name
                }
            })
        // The folder and the file inside it share this name, for example filesDir/photo/photo.jpg.
        val outputFolder = session.context.filesDir.toString() + File.separator + fileName
        try {
            if (!File(outputFolder).exists()) {
                File(outputFolder).mkdir()
            }
        } catch (exception: IOException) {
            // Ignored; a missing folder makes the image write below fail
        }
        val outputFile = outputFolder + File.separator + fileName + ".jpg"
        val bitmap: Bitmap
        val context = session.context

        try {
            // A null result from G ends the load in the fallback state, leaving directory and
            // savedPath null.
            val retrievedBitmap = com.google.android.play.core.appupdate.G(
                com.google.android.play.core.appupdate.E(context),
                context,
                imageUri
            ) ?: run {

                Exception("Image retrieval failed.")
                session.state.value = SimpleEditingSession()
                return
            }
            com.bumptech.glide.y0(outputFile, retrievedBitmap)
            // The retrieved bitmap is recycled once written, so only the copy decoded from the
            // file is kept.
            retrievedBitmap.recycle()
            bitmap = BitmapFactory.decodeFile(outputFile)
            Log.d("EditingSession", "Bytes: ${bitmap.allocationByteCount}")
        } catch (e: IOException) {
            e.printStackTrace()
            session.state.value = SimpleEditingSession()
            return
        } catch (e: Exception) {
            e.printStackTrace()
            session.state.value = SimpleEditingSession()
            return
        }
        session.directory = outputFolder
        session.savedPath = outputFile
        session.state.value = LoadedState(bitmap)
    }
}
