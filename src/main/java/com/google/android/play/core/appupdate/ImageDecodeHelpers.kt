package com.google.android.play.core.appupdate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/*
 * The project's image-decoding helpers that the shrinker put under this package; they are not
 * part of Play's app-update library.
 */

/**
 * The size to decode a picked image at: the longer side of the screen, in pixels.
 */
fun E(context: Context): Int {
    val metrics = context.resources.displayMetrics
    // Takes the longer side so that one size serves portrait and landscape; 1080x2400 gives 2400.
    return maxOf(metrics.widthPixels, metrics.heightPixels)
}

/**
 * Decodes the image at uri, halving it by a power-of-two sample size as long as its longer side
 * stays at least size. Returns null when the resolver gives no stream or the data is not an
 * image; a Uri that can't be opened throws FileNotFoundException.
 */
fun G(size: Int, context: Context, uri: Uri): Bitmap? {
    val resolver = context.contentResolver
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // The first pass reads only the dimensions and consumes the stream, so the decode opens a
    // second one.
    (resolver.openInputStream(uri) ?: return null).use { BitmapFactory.decodeStream(it, null, bounds) }
    val longerSide = maxOf(bounds.outWidth, bounds.outHeight)
    // Bounds stay at -1 when the data is not an image, so such data ends here.
    if (longerSide <= 0) return null

    var sampleSize = 1
    // Stops before the longer side would fall below size. A side of 4000 gives sample 4 (1000
    // pixels) for size 1000, and sample 2 (2000 pixels) for size 1200. size must be above 0 for
    // the loop to end.
    while (longerSide / (sampleSize * 2) >= size) {
        sampleSize *= 2
    }
    val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
    // Also null when the second open gives no stream or the decode fails.
    return resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
}
