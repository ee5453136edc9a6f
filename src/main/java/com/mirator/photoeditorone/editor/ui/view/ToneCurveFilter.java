/*
 * Applies a tone curve to an image on the GPU. The constructor compiles a shader that looks each
 * channel up in a curve texture and blends the result by intensity, and it keeps the two given
 * bitmaps. onInit, after the base class builds the program, finds the uniform locations and queues
 * work through runOnDraw. bindTextures binds every created curve texture to its own unit, onDraw
 * uploads the intensity each frame, and destroy deletes the textures. The GL calls need a current
 * context, and onInit must run before bindTextures, since that is where the locations are set.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.util.ArrayList;

/*
    Blends the input with one of two curve lookup textures depending on the intensity.
 */
public final class ToneCurveFilter extends GlFilter {
    /**
     * Sampler uniform locations, filled in onInit. bindTextures gives each one the unit number of
     * its texture.
     */
    public int curveLocation2;
    public int curveLocation3;
    public int curveLocation4;
    public int curveLocation5;
    public int curveLocation6;
    /**
     * Location of intensityPositive. For example, intensity 0.9 gives a curve weight of (0.9 −
     * 0.5) / (1.0 − 0.5) = 0.8 toward curve 2, while 0.1 gives (0.1 − 0.5) / (0.0 − 0.5) = 0.8
     * toward curve 3.
     */
    public int intensityLocation;
    /**
     * GL texture names. -1 means no texture has been created; both destroy and bindTextures test
     * for it before using a name.
     */
    public int curveTexture2 = -1;
    public int curveTexture3 = -1;
    public int curveTexture4 = -1;
    public int curveTexture5 = -1;
    public int curveTexture6 = -1;
    /**
     * 0.5 is the neutral value: the shader then returns the input unchanged.
     */
    public float intensity = 0.5f;
    /**
     * Raw list of the constructor's bitmaps, kept in order. onInit queues its draw work only when
     * the list is non-null.
     */
    public ArrayList bitmaps;

    /**
     * The constructor body makes no GL calls itself; it only stores the two bitmaps.
     */
    public ToneCurveFilter(Bitmap bitmap, Bitmap bitmap2) {
        // Above 0.5 the second texture's curve is used, and its weight grows from 0 to 1 as
        // intensity reaches 1.0. Below 0.5 the third texture's curve is used, and its weight
        // reaches 1 at 0.0. For example, 0.75 mixes half-way toward curve 2, 0.25 mixes half-way
        // toward curve 3, and exactly 0.5 leaves the input unchanged. Each channel value is used
        // as the x coordinate of a lookup in row 0. Intensities outside 0 to 1 give a weight above
        // 1, so mix extrapolates past the curve.
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}",
                "precision highp float;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "varying highp vec2 textureCoordinate2;\n" +
                "varying highp vec2 textureCoordinate3;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "uniform sampler2D inputImageTexture3;\n" +
                "uniform float intensityPositive;\n" +
                "float map(float value, float min1, float max1, float min2, float max2){\n" +
                "    float perc = (value - min1) / (max1 - min1);\n" +
                "    float value1 = perc * (max2 - min2) + min2;\n" +
                "    return value1;\n" +
                "}\n" +
                "void main() {\n" +
                "    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    highp vec4 color;\n" +
                "    if (intensityPositive > 0.5){\n" +
                "        lowp float redCurveValue = texture2D(inputImageTexture2, vec2(textureColor.r, 0.0)).r;\n" +
                "        lowp float greenCurveValue = texture2D(inputImageTexture2, vec2(textureColor.g, 0.0)).g;\n" +
                "        lowp float blueCurveValue = texture2D(inputImageTexture2, vec2(textureColor.b, 0.0)).b;\n" +
                "        color = vec4(redCurveValue, greenCurveValue, blueCurveValue, map(intensityPositive, 0.5, 1.0, 0.0, 1.0));\n" +
                "    } else if (intensityPositive < 0.5){\n" +
                "        lowp float redCurveValue = texture2D(inputImageTexture3, vec2(textureColor.r, 0.0)).r;\n" +
                "        lowp float greenCurveValue = texture2D(inputImageTexture3, vec2(textureColor.g, 0.0)).g;\n" +
                "        lowp float blueCurveValue = texture2D(inputImageTexture3, vec2(textureColor.b, 0.0)).b;\n" +
                "        color = vec4(redCurveValue, greenCurveValue, blueCurveValue, map(intensityPositive, 0.5, 0.0, 0.0, 1.0));\n" +
                "    } else {\n" +
                "        color = textureColor;\n" +
                "    }\n" +
                "    gl_FragColor = mix(textureColor, color, color.a);\n" +
                "}");
        // The field has no initializer, so it is still null at this point and the first check
        // creates the list.
        if (bitmaps == null) {
            bitmaps = new ArrayList();
        }

        // Order is kept: bitmap first, bitmap2 second.
        bitmaps.add(bitmap);
        if (bitmaps == null) {
            bitmaps = new ArrayList();
        }

        bitmaps.add(bitmap2);
    }

    @Override
    public final void destroy() {

        // -1 marks a texture that was never created. Resetting to -1 makes a second destroy call
        // delete nothing.
        if (curveTexture2 != -1) {
            // Each texture is deleted through its own one-element array. The context that owns it
            // must be current for the delete to apply.
            GLES20.glDeleteTextures(1, new int[]{curveTexture2}, 0);
            curveTexture2 = -1;
        }
        if (curveTexture3 != -1) {
            GLES20.glDeleteTextures(1, new int[]{curveTexture3}, 0);
            curveTexture3 = -1;
        }

        if (curveTexture4 != -1) {
            GLES20.glDeleteTextures(1, new int[]{curveTexture4}, 0);
            curveTexture4 = -1;
        }

        if (curveTexture5 != -1) {
            GLES20.glDeleteTextures(1, new int[]{curveTexture5}, 0);
            curveTexture5 = -1;
        }

        if (curveTexture6 != -1) {
            GLES20.glDeleteTextures(1, new int[]{curveTexture6}, 0);
            curveTexture6 = -1;
        }
    }

    @Override
    public final void bindTextures() {

        // Each curve texture gets its own unit, from GL_TEXTURE3 to GL_TEXTURE7.
        // Its sampler uniform must receive the same unit number, 3 to 7.
        // Textures still at -1 are not bound.
        if (curveTexture2 != -1) {
            // glActiveTexture must come first, because glBindTexture binds to whichever unit is
            // currently active.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, curveTexture2);
            // glUniform1i writes to the program currently in use, so this call relies on this
            // filter's program being current when bindTextures runs.
            GLES20.glUniform1i(curveLocation2, 3);
        }
        if (curveTexture3 != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, curveTexture3);
            GLES20.glUniform1i(curveLocation3, 4);
        }

        if (curveTexture4 != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE5);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, curveTexture4);
            GLES20.glUniform1i(curveLocation4, 5);
        }

        if (curveTexture5 != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE6);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, curveTexture5);
            GLES20.glUniform1i(curveLocation5, 6);
        }

        if (curveTexture6 != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE7);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, curveTexture6);
            GLES20.glUniform1i(curveLocation6, 7);
        }
    }

    @Override
    public final void onInit() {
        super.onInit();

        // Uniform lookups need the program built by super.onInit.
        this.curveLocation2 = GLES20.glGetUniformLocation(program, "inputImageTexture2");
        this.curveLocation3 = GLES20.glGetUniformLocation(program, "inputImageTexture3");
        this.curveLocation4 = GLES20.glGetUniformLocation(program, "inputImageTexture4");
        this.curveLocation5 = GLES20.glGetUniformLocation(program, "inputImageTexture5");
        this.curveLocation6 = GLES20.glGetUniformLocation(program, "inputImageTexture6");

        if (bitmaps != null) {
            // Queued only when bitmaps exist. The work is passed to runOnDraw instead of running
            // inside onInit.
            runOnDraw(new com.google.firebase.crashlytics.internal.common.j(this, 18));
        }

        this.intensityLocation = GLES20.glGetUniformLocation(program, "intensityPositive");
    }

    @Override
    public final void onDraw() {
        // Sent on every draw, so a new intensity applies on the next frame.
        setFloat(intensity, intensityLocation);
    }
}
