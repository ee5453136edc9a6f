package androidx.work

import android.media.MediaPlayer
import android.util.Log
import com.mklimek.frameviedoview.FrameVideoViewListener

/**
 * A class the shrinker shares between roles: the app's video listener ([kind] 1, a help video
 * played once; 2, the paywall's promo video, looped without sound) and WorkManager's logger.
 */
class t(private val kind: Int) : FrameVideoViewListener {

    override fun mediaPlayerPrepared(mediaPlayer: MediaPlayer) {
        // The promo video loops with no sound; other kinds play once with their sound.
        if (kind == 2) {
            mediaPlayer.isLooping = true
            mediaPlayer.setVolume(0f, 0f)
        }
        // Starts only from the prepared callback, once the player is ready.
        mediaPlayer.start()
    }

    override fun mediaPlayerPrepareFailed(mediaPlayer: MediaPlayer, error: String) {
        // A failed prepare is only logged, and nothing plays.
        Log.w("FrameVideoView", "video not ready: $error")
    }

    /** Logger role: a debug message under [tag]. */
    fun t(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        /** Logger role: the logger. */
        @JvmStatic
        fun x(): t = t(0)
    }
}
