package com.mirator.photoeditorone.editor.ui.view;

import android.opengl.GLES20;

/**
 * Fades a layer: the alpha of every pixel is multiplied by intensity, so 1 keeps the layer as it
 * is and 0 makes it fully transparent. The blend that follows mixes by that alpha.
 */
public final class IntensityFilter extends GlFilter {
    /**
     * Only read in onInitialized, so a change takes effect at the next init, not the next draw.
     */
    public float intensity;
    public int intensityLocation;

    public IntensityFilter(final float intensity) {
        // For example, intensity 0.5 turns a pixel with alpha 1.0 into alpha 0.5.
        super(GlFilter.NO_FILTER_VERTEX_SHADER, "varying highp vec2 textureCoordinate;\n"
                + " \n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform lowp float intensity;\n"
                + " \n"
                + "void main()\n"
                + "{\n"
                + "     lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n"
                + "     gl_FragColor = vec4(textureColor.rgb, textureColor.a * intensity);\n"
                + "}");
        this.intensity = intensity;
    }

    @Override
    public final void onInit() {
        super.onInit();
        // Looked up after super.onInit, which builds the program.
        this.intensityLocation = GLES20.glGetUniformLocation(this.program, "intensity");
    }

    @Override
    public final void onInitialized() {
        // Sent again after every init, so a value set before the program existed still applies.
        this.setFloat(this.intensity, this.intensityLocation);
    }
}
