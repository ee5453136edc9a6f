package ai.prinolix.background.utilities.overlayView.glview;

import android.graphics.Bitmap;

/**
 * A pass of a layer, chosen by kind:
 * 0 draws the second input (the layer) over the input (the frame under the layer),
 * 1 draws the layer's border from the second input where the input is set,
 * 2 and 3 draw the second input (a handle icon) where it is set and the input elsewhere.
 * With flipX set the input is read mirrored horizontally.
 */
public class LayerOptions extends GLFilter {

    /**
     * The constructor indexes this array by kind, so the entry order must stay 0, 1, 2. Shaders 0
     * and 2 are premultiplied source-over: a top alpha of 0.25 lets 75% of the lower color
     * through.
     */
    public static final String[] FRAGMENT_SHADERS = {
            // 0: second input over the input
            "precision highp float;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "uniform sampler2D inputImageTexture;\n"
                    + "uniform sampler2D inputImageTexture2;\n"
                    + "void main()\n"
                    + "{\n"
                    + "    vec4 src = texture2D(inputImageTexture, textureCoordinate);\n"
                    + "    vec4 dst = texture2D(inputImageTexture2, textureCoordinate);\n"
                    + "    gl_FragColor = dst + src * (1.0 - dst.a);\n"
                    + "}",
            // 1: border where the input is set
            "precision highp float;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "uniform sampler2D inputImageTexture;\n"
                    + "uniform sampler2D inputImageTexture2;\n"
                    + "void main()\n"
                    + "{\n"
                    + "    vec4 src = texture2D(inputImageTexture, textureCoordinate);\n"
                    + "    gl_FragColor = texture2D(inputImageTexture2, textureCoordinate) * src.a;\n"
                    + "}",
            // 2 and 3: icon over the input
            "precision highp float;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "uniform sampler2D inputImageTexture;\n"
                    + "uniform sampler2D inputImageTexture2;\n"
                    + "void main()\n"
                    + "{\n"
                    + "    vec4 icon = texture2D(inputImageTexture2, textureCoordinate);\n"
                    + "    vec4 src = texture2D(inputImageTexture, textureCoordinate);\n"
                    + "    gl_FragColor = icon + src * (1.0 - icon.a);\n"
                    + "}"
    };

    public final int kind;
    public boolean flipX;

    public LayerOptions(int kind) {
        // Kinds below 0 use shader 0 and kinds above 2 use shader 2, so kind 3 shares the icon
        // shader.
        super(FRAGMENT_SHADERS[Math.min(Math.max(kind, 0), 2)]);
        this.kind = kind;
    }

    public LayerOptions(Bitmap bitmap, int kind) {
        this(kind);
        setBitmap(bitmap);
    }

    public LayerOptions(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
        // -1 marks a pass built from custom shaders rather than a kind.
        this.kind = -1;
    }

    /**
     * Sends flipX to the shader at the next draw (as the intensity uniform, 1 when flipped).
     */
    public void updateFlip() {
        intensity = flipX ? 1.0f : 0.0f;
        // Before initialization only the field changes; the uniform is queued once the pass is
        // initialized.
        if (isInitialized) {
            runOnDraw(new ProgressUpdate(this, intensityLocation, intensity, 0));
        }
    }
}
