package ai.prinolix.background.utilities.overlayView.glview;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The GL view base of {@link CustomGLTextureView}: a GLSurfaceView with its own GL thread, whose
 * size change can be replayed from a task (ViewTask type 0).
 */
public class GLThreadHolder extends GLSurfaceView {

    /**
     * Requests an OpenGL ES 2.0 context; GLSurfaceView throws if this comes after the renderer is
     * set.
     */
    public GLThreadHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
    }

    /**
     * Whether the view's content is opaque; a translucent view gets an alpha channel so what lies
     * behind shows through. Call it before the renderer is set.
     */
    public void setOpaque(boolean opaque) {
        if (!opaque) {
            // RGBA at 8 bits each, a 16-bit depth buffer and no stencil; like the context version,
            // GLSurfaceView rejects it once a renderer is set.
            setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        }
        getHolder().setFormat(opaque ? android.graphics.PixelFormat.OPAQUE : android.graphics.PixelFormat.TRANSLUCENT);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }
}
