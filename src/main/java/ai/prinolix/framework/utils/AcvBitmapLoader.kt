/*
 * Decodes the image file at the given path into a Bitmap, returning null instead of throwing if
 * decoding raises an exception.
 */
package ai.prinolix.framework.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object AcvBitmapLoader {
    fun loadAcvBitmap(acvFile: String): Bitmap? {

        return try {
            BitmapFactory.decodeFile(
                acvFile, null
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
