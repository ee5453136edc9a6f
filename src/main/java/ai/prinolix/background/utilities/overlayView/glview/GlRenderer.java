package ai.prinolix.background.utilities.overlayView.glview;

/**
 * The editor's renderer bound to its GL view: it installs itself on the view, which then draws
 * only when a frame is requested.
 */
public class GlRenderer extends GlOverlayRenderer {

    public GlRenderer(CustomGLTextureView view) {
        super(view);
        view.setmRenderer(this);
        // The view draws only when requestRender is called, so every change has to ask for a
        // frame.
        view.setRenderMode(android.opengl.GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }
}
