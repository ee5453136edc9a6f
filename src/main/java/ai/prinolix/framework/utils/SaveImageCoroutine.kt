/*
 * Decodes an image file and saves a copy into the shared Pictures/BackgroundChanger collection,
 * returning the MediaStore Uri of the new entry. On API 29 and above it inserts a pending
 * MediaStore row, streams the compressed bitmap into it, and then clears the pending flag. Below
 * API 29 it writes a file under the public Pictures directory and registers that path with
 * MediaStore. Failing to decode the source or to insert a row throws an Exception.
 */
package ai.prinolix.framework.utils

import ai.prinolix.framework.editingsession.ImageFormat
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

@Throws(Exception::class)
suspend fun saveImageCoroutine(format: ImageFormat, context: Context, filePath: String): Uri {
    // decodeFile returns null when the path cannot be decoded, so that case becomes an exception
    // before any MediaStore entry is created.
    val bitmap = BitmapFactory.decodeFile(filePath)
        ?: throw Exception("Failed to save image.")

    // The millisecond timestamp keeps names apart across saves, and the extension comes from the
    // chosen format.
    val name = "PhotoStudio_${System.currentTimeMillis()}.${format.extension}"

    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, format.mimeType)
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    "${Environment.DIRECTORY_PICTURES}/BackgroundChanger"
                )
                // IS_PENDING keeps the row hidden from other apps until the bytes are written and
                // the update below clears it.
                put(MediaStore.Images.Media.IS_PENDING, true)
            }

            val uri = context.contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: throw Exception("Failed to save image.")

            context.contentResolver.openOutputStream(uri)!!.use { out ->
                if (format == ImageFormat.PNG) {
                    // Only PNG is written as PNG; every other format is encoded as JPEG, both at
                    // quality 100.
                    bitmap.compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        out
                    )
                } else
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        out
                    )
            }

            contentValues.put(MediaStore.Images.Media.IS_PENDING, false)
            context.contentResolver.update(uri, contentValues, null, null)
            uri
        }
        //for api below 29
        else -> {
            val imageDir = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).toString() +
                        File.separator + "BackgroundChanger"
            )

            if (!imageDir.exists())
                imageDir.mkdirs()

            val file = File(imageDir, name)

            FileOutputStream(file).use { out ->
                if (format == ImageFormat.PNG) {
                    bitmap.compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        out
                    )
                } else
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        out
                    )
            }

            val values = ContentValues()
            values.put(MediaStore.Images.Media.MIME_TYPE, format.mimeType)
            // DATA points the new row at the file already written to disk, so MediaStore can list
            // it.
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)

            context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            ) ?: throw Exception("Failed to save image.")

        }
    }
}
