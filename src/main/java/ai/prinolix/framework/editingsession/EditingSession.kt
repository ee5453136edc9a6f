package ai.prinolix.framework.editingsession

import ai.prinolix.ads.ui.dialog.AdDialogAction
import ai.prinolix.framework.utils.GlRenderer
import ai.prinolix.framework.utils.RenderContinuation
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.google.firebase.messaging.threads.l0
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID
import kotlinx.coroutines.flow.o1
import kotlinx.coroutines.p0

class EditingSession(val context: Context) {
    val cacheDir by lazy(
        AdDialogAction(
            ((this)), 5
        )
    )

    var directory: String? = null

    var savedPath: String? = null

    var bitmap: Bitmap? = null

    val state = o1.c(IdleState)

    suspend fun resolveSavedUri(renderable: RenderableContinuation): Uri {
        val savePath = savedPath ?: throw IllegalStateException("No image to save")

        val newUri = l0(
            p0.b,
            RenderContinuation(renderable, context, savePath, null)
        )

        return newUri ?: throw IllegalStateException("No image to save")
    }

    suspend fun saveBitmap(bitmap: Bitmap): Boolean {
        return try {
            val newFile =
                (UUID.randomUUID().let { directory + File.separator + it + ".jpg" })
            com.bumptech.glide.y0(newFile, bitmap)
            savedPath = newFile
            GlRenderer.loadBitmap(newFile)?.let { this.bitmap = it }
            this.bitmap?.let { state.j(LoadedState(it)) }
            true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            false
        }
    }
}
