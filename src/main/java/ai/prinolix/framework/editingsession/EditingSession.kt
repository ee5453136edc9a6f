/*
 * Holds one image-editing session. saveBitmap writes a bitmap to directory under a random name,
 * records that path, reloads the image and publishes a LoadedState through state. resolveSavedUri
 * later saves a rendering to the recorded path, so it needs a successful saveBitmap first.
 */
package ai.prinolix.framework.editingsession

import ai.prinolix.framework.utils.AcvBitmapLoader
import ai.prinolix.framework.utils.saveImageCoroutine
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class EditingSession(val context: Context) {
    val cacheDir by lazy { state }

    var directory: String? = null

    var savedPath: String? = null

    var bitmap: Bitmap? = null

    /**
     * Starts as NullEditingSession.INSTANCE; saveBitmap replaces it with a LoadedState.
     */
    val state = MutableStateFlow<EditingSessionState>(NullEditingSession.INSTANCE)

    suspend fun resolveSavedUri(renderable: ImageFormat): Uri {
        val savePath = savedPath ?: throw IllegalStateException("No image to save")

        // Saves on the IO dispatcher, and a null result raises the same exception as a missing
        // savedPath.
        val newUri = withContext(Dispatchers.IO) {
            saveImageCoroutine(renderable, context, savePath)
        }

        return newUri ?: throw IllegalStateException("No image to save")
    }

    suspend fun saveBitmap(bitmap: Bitmap): Boolean {
        return try {
            // The directory, a random UUID and .jpg give each call a fresh file instead of
            // overwriting one.
            val newFile =
                (UUID.randomUUID().let { directory + File.separator + it + ".jpg" })
            com.bumptech.glide.y0(newFile, bitmap)
            savedPath = newFile
            // If the reload returns null, any earlier bitmap stays and is republished below.
            AcvBitmapLoader.loadAcvBitmap(newFile)?.let { this.bitmap = it }
            this.bitmap?.let { state.value = LoadedState(it) }
            true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            false
        }
    }
}
