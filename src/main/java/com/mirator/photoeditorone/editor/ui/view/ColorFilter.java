package com.mirator.photoeditorone.editor.ui.view;

import android.opengl.GLES20;

/**
 * Saturation: 1 keeps the colours, 0 gives greys of the same luminance, and values above 1
 * strengthen the colours.
 */
public final class ColorFilter extends GlFilter {
    public float saturation;
    public int saturationLocation;

    public ColorFilter(final float saturation) {
        // Each pixel is mix(grey, colour, saturation), and alpha is kept. At 0.5, pure red has
        // luminance 0.2125 and becomes (0.606, 0.106, 0.106).
        super(GlFilter.NO_FILTER_VERTEX_SHADER, "varying highp vec2 textureCoordinate;\n"
                + " \n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform lowp float saturation;\n"
                + " \n"
                + "const mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n"
                + " \n"
                + "void main()\n"
                + "{\n"
                + "    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    lowp float luminance = dot(textureColor.rgb, luminanceWeighting);\n"
                + "    lowp vec3 greyScaleColor = vec3(luminance);\n"
                + "    gl_FragColor = vec4(mix(greyScaleColor, textureColor.rgb, saturation), textureColor.a);\n"
                + "}");
        this.saturation = saturation;
    }

    @Override
    public final void onInit() {
        super.onInit();
        // Looked up after super.onInit, which builds the program this reads from.
        this.saturationLocation = GLES20.glGetUniformLocation(this.program, "saturation");
    }

    @Override
    public final void onInitialized() {
        // Sent again after every init, so a value set before the program existed still applies.
        this.setFloat(this.saturation, this.saturationLocation);
    }
}
