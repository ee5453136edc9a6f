package com.bumptech.glide

import android.graphics.Bitmap

/*
 * The project's bitmap helpers that the shrinker put under this package; they are not part of
 * Glide.
 */

/**
 * The bitmap scaled down, keeping its aspect ratio, so that it fits within maxWidth by maxHeight;
 * a bitmap that already fits is returned as it is.
 */
fun x0(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
    val width = bitmap.width
    val height = bitmap.height
    // Returns the input itself, not a copy, when it already fits.
    if (width <= maxWidth && height <= maxHeight) return bitmap
    // The smaller ratio keeps both sides within bounds. For example, 4000x3000 into 1000x1000
    // gives 0.25 and a 1000x750 result.
    val scale = minOf(maxWidth.toFloat() / width, maxHeight.toFloat() / height)
    // maxOf(1, ...) keeps a very thin bitmap from rounding a side to 0, which createScaledBitmap
    // rejects.
    return Bitmap.createScaledBitmap(
        bitmap,
        maxOf(1, Math.round(width * scale)),
        maxOf(1, Math.round(height * scale)),
        true
    )
}

/**
 * Throws IllegalStateException when no pixel of the bitmap is painted (every alpha is 0).
 */
fun S(bitmap: Bitmap) {
    val width = bitmap.width
    // One row at a time keeps the buffer at width ints instead of the whole image.
    val row = IntArray(width)
    for (y in 0 until bitmap.height) {
        bitmap.getPixels(row, 0, width, 0, y, width, 1)
        // Alpha is the top byte, and the loop returns at the first painted pixel. A bitmap with no
        // rows falls through and throws.
        if (row.any { it ushr 24 != 0 }) return
    }
    throw IllegalStateException("The bitmap is empty.")
}
