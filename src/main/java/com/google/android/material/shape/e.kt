package com.google.android.material.shape

import ai.prinolix.language.ui.models.LanguageCode
import com.fredporciuncula.flow.preferences.Serializer
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/** The app's stored-language serializer, under the name that the shrinker gave it: a language is kept by its name. */
class e : Serializer<LanguageCode> {
    /**
     * Stored by enum name, so renaming an entry changes what gets written.
     */
    override fun serialize(value: LanguageCode): String = value.name

    /**
     * valueOf throws IllegalArgumentException for a name no LanguageCode has. A value stored
     * before an entry was renamed fails here.
     */
    override fun deserialize(serialized: String): LanguageCode = LanguageCode.valueOf(serialized)

    /** The project's mask helpers that the shrinker put here too. */
    companion object {
        /**
         * The shape of the cut-out painted in one colour: every pixel keeps its alpha and takes
         * the given colour.
         */
        @JvmStatic
        fun n(bitmap: Bitmap, color: Int): Bitmap {
            // A new bitmap on each call; the input is left unchanged.
            val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // SRC_IN keeps each source pixel's alpha and replaces its colour. A half-transparent
            // pixel becomes half-transparent color.
            paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            Canvas(result).drawBitmap(bitmap, 0f, 0f, paint)
            return result
        }

        /**
         * The mask as an opaque black-and-white image: painted pixels white, transparent ones
         * black.
         */
        @JvmStatic
        fun o(mask: Bitmap): Bitmap {
            val result = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            // Black is painted first, so transparent mask pixels stay black and the result has no
            // transparency.
            canvas.drawColor(Color.BLACK)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            // Partly transparent mask pixels blend into grey over the black.
            canvas.drawBitmap(mask, 0f, 0f, paint)
            return result
        }
    }
}
