package com.mirator.photoeditorone.editor.ui.view;

/**
 * Blends a layer (the second input) onto the picture (the first input). The mode picks the
 * blend: 2 multiplies, 3 screens, and any other mode lays the layer over the picture. Every
 * blend is mixed in by the layer's alpha, so transparent parts of the layer leave the picture
 * as it is.
 */
public class OutputFilter extends InputTextureFilter {
    public final int mode;

    public OutputFilter(final int mode) {
        // The shader text is built from the mode, so the mode is fixed at construction.
        super(fragmentShader(mode));
        this.mode = mode;
    }

    public static String fragmentShader(final int mode) {
        final String blend;
        switch (mode) {
            case 2:
                blend = "base.rgb * overlay.rgb";
                break;
            case 3:
                // For base 0.5 and overlay 0.5, screen gives 1 - 0.5 * 0.5 = 0.75 per channel, and
                // multiply gives 0.25.
                blend = "vec3(1.0) - (vec3(1.0) - base.rgb) * (vec3(1.0) - overlay.rgb)";
                break;
            default:
                blend = "overlay.rgb";
                break;
        }
        // The output keeps the picture's alpha. A layer alpha of 0.5 lands half-way between base
        // and blend.
        return "varying highp vec2 textureCoordinate;\n"
                + "varying highp vec2 textureCoordinate2;\n"
                + " \n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform sampler2D inputImageTexture2;\n"
                + " \n"
                + "void main()\n"
                + "{\n"
                + "     lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n"
                + "     lowp vec4 overlay = texture2D(inputImageTexture2, textureCoordinate2);\n"
                + "     lowp vec3 blended = " + blend + ";\n"
                + "     gl_FragColor = vec4(mix(base.rgb, blended, overlay.a), base.a);\n"
                + "}";
    }
}
