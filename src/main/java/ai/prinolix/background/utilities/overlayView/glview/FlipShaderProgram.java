package ai.prinolix.background.utilities.overlayView.glview;

/**
 * Mask pass of a layer: keeps the input only where the layer's mask (the second input) is set,
 * mirrored horizontally when flipX is on.
 */
public final class FlipShaderProgram extends GLFilter {

    /**
     * Only the mask coordinate is flipped. Intensity 0 reads the mask at x and 1 reads it at 1 -
     * x, so x 0.2 reads at 0.8. Every channel, alpha included, is scaled by the mask alpha.
     */
    public static final String MASK_FRAGMENT_SHADER = "precision highp float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform float intensity;\n"
            + "void main()\n"
            + "{\n"
            + "    vec2 maskCoordinate = vec2(mix(textureCoordinate.x, 1.0 - textureCoordinate.x, intensity), textureCoordinate.y);\n"
            + "    vec4 src = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    gl_FragColor = src * texture2D(inputImageTexture2, maskCoordinate).a;\n"
            + "}";

    public FlipShaderProgram() {
        super(MASK_FRAGMENT_SHADER);
        intensity = 0.0f;
    }

    public void setFlipX(boolean flipX) {
        intensity = flipX ? 1.0f : 0.0f;
        if (isInitialized) {
            runOnDraw(new ProgressUpdate(this, intensityLocation, intensity, 0));
        }
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // This queues the flip that was set before init.
        runOnDraw(new ProgressUpdate(this, intensityLocation, intensity, 0));
    }
}
