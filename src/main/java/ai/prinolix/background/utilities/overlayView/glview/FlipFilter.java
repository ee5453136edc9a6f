package ai.prinolix.background.utilities.overlayView.glview;

/**
 * Layer pass that mirrors its input horizontally while flipX is set; the fragment shader reads the
 * flip as its intensity uniform.
 */
public final class FlipFilter extends LayerOptions {

    public FlipFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // This runs after the base setup, so the flip reaches a program that now exists.
        updateFlip();
    }
}
