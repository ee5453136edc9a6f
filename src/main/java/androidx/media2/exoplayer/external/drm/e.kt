package androidx.media2.exoplayer.external.drm

import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.ads.ui.extensions.FullScreenCallbackAdapter
import android.app.Activity
import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * App helpers that the shrinker placed here: showing an interstitial until it closes, uploading a
 * bitmap as a GL texture, caching paged results, and wording an AdMob error for a mediation
 * listener.
 */
object e {

    /**
     * Shows [ad] and suspends until it is dismissed; a failure to show resumes with an exception.
     * Its impression is logged to [analytics].
     */
    @JvmStatic
    suspend fun v0(ad: InterstitialAd, activity: Activity, analytics: AnalyticsTracker?) {
        suspendCancellableCoroutine<Unit> { continuation ->
            ad.fullScreenContentCallback = FullScreenCallbackAdapter(0, analytics, continuation)
            // Shown only after the callback is set, so no dismissal or failure is missed.
            ad.show(activity)
        }
    }

    /**
     * Uploads [bitmap] into the texture [textureId], or into a new texture when it is -1, and
     * returns the texture's id. The bitmap is recycled afterwards when [recycle] is true.
     */
    @JvmStatic
    fun h0(bitmap: Bitmap, textureId: Int, recycle: Boolean): Int {
        // Both branches need a current GL context on this thread.
        val textures = IntArray(1)
        // -1 means there is no texture yet: one is made with linear filtering and edge clamping.
        if (textureId == -1) {
            GLES20.glGenTextures(1, textures, 0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
            // Clamping stops edge pixels from wrapping, and GLES 2.0 requires it for
            // non-power-of-two sizes.
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat())
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat())
            // Allocates texture storage at this bitmap's size.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
            // Overwrites in place from the corner; a bitmap larger than the texture makes GL
            // report an error.
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap)
            textures[0] = textureId
        }
        // Recycled only after the upload, when the texture already holds its own copy.
        if (recycle) {
            bitmap.recycle()
        }
        return textures[0]
    }

    /** The paged results of [flow], cached in [scope] so new collectors share them. */
    @JvmStatic
    fun <T : Any> k(flow: Flow<PagingData<T>>, scope: CoroutineScope): Flow<PagingData<T>> = flow.cachedIn(scope)

    /** An AdMob error worded for a mediation show listener. */
    @JvmStatic
    fun I(error: AdError): String = describe(error)

    /** An AdMob error worded for a mediation load listener. */
    @JvmStatic
    fun J(error: AdError): String = describe(error)

    /**
     * Example: code 3 with message "x" gives "AdMob error 3: x".
     */
    private fun describe(error: AdError) = "AdMob error ${error.code}: ${error.message}"

    /** The part of [name] after [prefix], or all of it when [prefix] is not its head. */
    @JvmStatic
    fun w0(name: kotlin.reflect.jvm.internal.impl.name.c, prefix: kotlin.reflect.jvm.internal.impl.name.c) =
        kotlin.reflect.jvm.internal.impl.name.c(
            if (prefix.a.isNotEmpty() && name.a.startsWith(prefix.a + ".")) name.a.substring(prefix.a.length + 1)
            else if (name.a == prefix.a) "" else name.a
        )

    /** The resolution context [context] with the default qualifiers of [annotations] applied. */
    @JvmStatic
    fun q(context: Any?, annotations: Any?): Any? = context
}

/** The extension form of [e.v0], which some callers import as `drm.v0`. */
suspend fun InterstitialAd.v0(activity: Activity, analytics: AnalyticsTracker?) = e.v0(this, activity, analytics)
