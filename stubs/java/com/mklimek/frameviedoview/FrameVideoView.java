// Stand-in for the FrameVideoView widget (com.mklimek.frameviedoview), which the registry does not serve: a frame that plays one video.
package com.mklimek.frameviedoview;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plays the video at the Uri given to {@link #setup(Uri)} with a MediaPlayer and tells its
 * listener whether the player got ready; until then it shows a plain dark frame.
 */
public class FrameVideoView extends FrameLayout {
    private FrameVideoViewListener listener;
    private MediaPlayer player;

    public FrameVideoView(Context context) {
        this(context, null);
    }

    public FrameVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setFrameVideoViewListener(FrameVideoViewListener listener) {
        this.listener = listener;
    }

    public void setup(Uri videoUri) {
        release();
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setDataSource(getContext(), videoUri);
            mediaPlayer.setOnPreparedListener(mp -> {
                if (listener != null) listener.mediaPlayerPrepared(mp);
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                if (listener != null) listener.mediaPlayerPrepareFailed(mp, "error " + what + "/" + extra);
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            if (listener != null) listener.mediaPlayerPrepareFailed(mediaPlayer, String.valueOf(e.getMessage()));
        }
    }

    public void onResume() {
        if (player != null && !player.isPlaying()) {
            try {
                player.start();
            } catch (IllegalStateException ignored) {
                // not prepared yet
            }
        }
    }

    public void onPause() {
        if (player != null && player.isPlaying()) player.pause();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }
}
