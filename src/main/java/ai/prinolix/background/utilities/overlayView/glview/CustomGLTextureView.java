package ai.prinolix.background.utilities.overlayView.glview;

import ai.prinolix.background.setting.SettingTask;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Texture view that hosts a {@link GlOverlayRenderer} on its GL thread.
 */
public class CustomGLTextureView extends GLThreadHolder {

    public GlOverlayRenderer renderer;

    /**
     * Texture view that hosts a GlOverlayRenderer on its GL thread.
     */
    public CustomGLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        /*
          The GLThread will reuse openGl context after pause/resume, if EGL context is preserved on pause.
         */
        setPreserveEGLContextOnPause(true);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The renderer field is set only through setmRenderer. A renderer set through plain
        // setRenderer is skipped here.
        if (renderer != null) {
            int width = getWidth();
            int height = getHeight();
            // Re-sends the current size on the GL thread. ViewTask type 0 passes the same values
            // as both the new and old size.
            queueEvent(new ViewTask(width, height, 0, this));
            GlOverlayRenderer renderer = this.renderer;
            renderer.runOnDraw(new SettingTask(renderer, 1));
            renderer.requestRender();
        }
    }

    public void setmRenderer(GlOverlayRenderer renderer) {
        // Use this setter instead of setRenderer so that the field used by onAttachedToWindow is
        // set as well.
        super.setRenderer(renderer);
        this.renderer = renderer;
    }
}
