package com.tapjoy

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import retrofit2.Response
import vyro.networklibrary.data.remote.models.Invalid
import vyro.networklibrary.data.remote.models.ResultState
import vyro.networklibrary.data.remote.models.Valid

/**
 * The project's helpers that the shrinker put under this name. As a class it is the base of the
 * network data sources.
 */
open class w {
    companion object {
        /** A successful response becomes Valid with its body; any other becomes Invalid with its code and message. */
        @JvmStatic
        fun a(dataSource: w, response: Response<*>): ResultState =
            if (response.isSuccessful) Valid(response.body())
            else Invalid("${response.code()} ${response.message()}")

        /**
         * Writes the bitmap as a JPEG to a file called name in the app's cache folder, replacing
         * any earlier one, and returns that file.
         */
        @JvmStatic
        fun b(context: Context, bitmap: Bitmap, name: String): File {
            // The name is resolved inside the cache folder, so two calls with the same name write
            // to the same file.
            val file = File(context.cacheDir, name)
            // FileOutputStream truncates any earlier file of that name. Quality 100 is the highest
            // JPEG setting, and use closes the stream even when compress throws.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            return file
        }
    }
}
