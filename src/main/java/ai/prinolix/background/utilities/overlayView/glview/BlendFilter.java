package ai.prinolix.background.utilities.overlayView.glview;

import android.opengl.GLES20;

/**
 * Mixes its input with the blurred background (the second input) by intensity: 0 keeps the
 * input, 1 gives the blurred background where the input is transparent.
 */
public final class BlendFilter extends GLFilter {

    /**
     * Example: with intensity 1, a pixel of alpha 0.25 gives 0.75 blurred colour plus 0.25 source
     * colour, fully opaque.
     */
    public static final String BLEND_FRAGMENT_SHADER = "precision highp float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform float intensity;\n"
            + "void main()\n"
            + "{\n"
            + "    vec4 src = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec4 blurred = texture2D(inputImageTexture2, textureCoordinate);\n"
            + "    gl_FragColor = mix(src, vec4(mix(blurred.rgb, src.rgb, src.a), 1.0), intensity);\n"
            + "}";

    public BlendFilter() {
        super(BLEND_FRAGMENT_SHADER);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // This queues the starting intensity. onDraw also writes it every frame.
        runOnDraw(new ProgressUpdate(this, intensityLocation, intensity, 0));
    }

    @Override
    public void onDraw() {
        if (isInitialized && intensityLocation != -1) {
            GLES20.glUniform1f(intensityLocation, intensity);
        }
    }
}
