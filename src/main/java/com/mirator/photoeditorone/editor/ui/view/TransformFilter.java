/*
 * Draws a textured quad through a transform matrix and an orthographic matrix whose y range
 * follows the output's aspect ratio, and scales the quad's y coordinates by the same ratio on
 * every draw. For an identity transform the two cancel, so the transform acts on coordinates in
 * which x and y units cover equal on-screen lengths. The owner must fill orthographicMatrix before
 * calling onOutputSizeChanged, which rewrites it in place.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.opengl.GLES20;
import android.opengl.Matrix;

import ai.prinolix.background.utilities.overlayView.glview.GlViewHelpers;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public final class TransformFilter extends GlFilter
{
    public float[] orthographicMatrix;
    public int orthographicMatrixLocation;
    public float[] transformMatrix;
    public int transformMatrixLocation;

    public TransformFilter(final String vertexShader, final String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public final void onDraw(final int texture, final FloatBuffer floatBuffer, final FloatBuffer floatBuffer2) {
        // Reads the first eight floats as four x,y pairs; this moves the caller's buffer position.
        // Example: at 1000×2000 the ratio is 2, so y 1 becomes 2, which the ±2 orthographic range
        // maps back to 1.
        final float[] array = new float[8];
        floatBuffer.position(0);
        floatBuffer.get(array);
        // scale the y coordinates by the output aspect ratio
        final float height = this.outputHeight;
        final float width = this.outputWidth;
        array[1] *= height / width;
        array[3] *= height / width;
        array[5] *= height / width;
        array[7] *= height / width;
        // A new direct buffer is made on every draw.
        final FloatBuffer floatBuffer3 = GlViewHelpers.toFloatBuffer(ByteBuffer.allocateDirect(array.length * 4));
        floatBuffer3.put(array).position(0);
        super.onDraw(texture, floatBuffer3, floatBuffer2);
    }

    @Override
    public final void onInit() {
        super.onInit();
        // Both matrices are queued only after their locations are looked up.
        this.transformMatrixLocation = GLES20.glGetUniformLocation(this.programId, "transformMatrix");
        this.orthographicMatrixLocation = GLES20.glGetUniformLocation(this.programId, "orthographicMatrix");
        final float[] transformMatrix = this.transformMatrix;
        this.runOnDraw(new UniformSetter(this.transformMatrixLocation, transformMatrix, 0));
        final float[] orthographicMatrix = this.orthographicMatrix;
        this.runOnDraw(new UniformSetter(this.orthographicMatrixLocation, orthographicMatrix, 0));
    }

    /**
     * Does nothing here.
     */
    @Override
    public final void onInitialized() {
    }

    @Override
    public final void onOutputSizeChanged(final int outputWidth, final int outputHeight) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        final float[] orthographicMatrix = this.orthographicMatrix;
        final float height = (float)outputHeight;
        final float width = (float)outputWidth;
        final float aspect = height / width;
        // The y range becomes ±height/width, which is ±2 at 1000×2000; a zero width gives infinity
        // or NaN.
        Matrix.orthoM(orthographicMatrix, 0, -1.0f, 1.0f, -1.0f * aspect, aspect * 1.0f, -1.0f, 1.0f);
        final float[] orthographicMatrix2 = this.orthographicMatrix;
        this.runOnDraw(new UniformSetter(this.orthographicMatrixLocation, orthographicMatrix2, 0));
    }
}
