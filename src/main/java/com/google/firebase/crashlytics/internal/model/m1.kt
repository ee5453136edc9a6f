package com.google.firebase.crashlytics.internal.model

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * App helpers that the shrinker placed here; they are not part of Crashlytics.
 */
object m1 {

    /**
     * Writes [bitmap] as a PNG to the file [name] in the app's cache folder, replacing an earlier
     * one, and returns that file; null when it could not be written. The photo editor keeps each
     * applied edit this way for undo and redo.
     */
    @JvmStatic
    fun V(context: Context, bitmap: Bitmap, name: String): File? {
        return try {
            // The same name overwrites the earlier file, so each kept step needs a distinct name.
            val file = File(context.cacheDir, name)
            // PNG is lossless, so quality 100 is ignored and repeated saves lose nothing.
            FileOutputStream(file).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
            file
        } catch (e: Exception) {
            // Any exception, an unwritable cache folder included, gives null instead of
            // propagating.
            e.printStackTrace()
            null
        }
    }

    /** The descriptor that a serializer builds for [serialName] (its library role). */
    @JvmStatic
    fun l(
        serialName: String,
        kind: Any?,
        typeParameters: Array<kotlinx.serialization.descriptors.SerialDescriptor>,
        builder: Any?
    ): kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.b0(serialName, 0)
}
