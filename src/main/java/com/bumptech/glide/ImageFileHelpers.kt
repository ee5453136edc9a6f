package com.bumptech.glide

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import java.io.FileNotFoundException
import java.io.FileOutputStream

/*
 * The project's image-file helpers that the shrinker put under this package; they are not part
 * of Glide.
 */

/**
 * The display name of a content Uri, or null when the resolver has no provider for it (a file
 * Uri, for example). An empty result throws CursorIndexOutOfBoundsException.
 */
fun p0(resolver: ContentResolver, uri: Uri): String? {
    // Only the display-name column is requested.
    val cursor = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?: return null
    // use closes the cursor even when moveToFirst or getString throws.
    return cursor.use {
        it.moveToFirst()
        it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
    }
}

/**
 * Writes the bitmap as a full-quality JPEG to path, replacing any file there. Throws
 * FileNotFoundException when the file can't be created.
 */
@Throws(FileNotFoundException::class)
fun y0(path: String, bitmap: Bitmap) {
    // use closes the stream even when compress throws. Quality 100 is JPEG's highest setting.
    FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
}
