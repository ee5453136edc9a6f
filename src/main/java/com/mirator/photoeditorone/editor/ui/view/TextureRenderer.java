/*
 * Creates and sizes the GL texture an effect renders into, and later releases it. initTexture
 * records the size, loads the full-screen quad into vertexBuffer, creates the texture and copies
 * the size to outputSize. The initialized flag pairs the two calls: initTexture does nothing until
 * release has run.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

public final class TextureRenderer extends TextureEffect {
    /**
     * Quad corners as x,y pairs: top-left, top-right, bottom-left, bottom-right, covering the
     * whole clip space from -1 to 1.
     */
    public static final float[] vertexCoords = {-1f, 1f, 1f, 1f, -1f, -1f, 1f, -1f};
    /**
     * Texture corners in the same order as the vertices, so (0,1) matches the top-left vertex.
     */
    public static final float[] textureCoords = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    public boolean initialized;
    public FloatBuffer textureCoordBuffer;
    public FloatBuffer flippedTextureCoordBuffer;
    public FloatBuffer vertexBuffer;

    /**
     * A zero id is not passed on, but the id and the flag are reset either way, so the next
     * initTexture builds a new texture.
     */
    public final void release() {
        if (this.initialized) {
            int i = this.textureId;
            if (i != 0) {
                com.huawei.secure.android.common.ssl.util.c.E(i);
            }
            this.textureId = 0;
            this.initialized = false;
        }
    }

    /**
     * vertexBuffer must already be allocated with room for eight floats, because it is cleared and
     * refilled here.
     */
    public final void initTexture(int textureWidth, int textureHeight) {
        if (!this.initialized) {
            this.width = textureWidth;
            this.height = textureHeight;
            // The picture is drawn into a texture of its own size, so both ratios are 1 and the
            // quad keeps its corners.
            float heightRatio = textureHeight / ((float) this.height);
            float widthRatio = textureWidth / ((float) this.width);
            float[] vertices = (float[]) vertexCoords.clone();
            // Scales either the x or the y vertex coordinates by the ratio of the two values
            if (widthRatio > heightRatio) {
                float scale = widthRatio / heightRatio;
                // Even offsets 0, 2, 4 and 6 are the x coordinates.
                for (int index = 0; index < 4; index++) {
                    int offset = index * 2;
                    vertices[offset] = vertices[offset] * scale;
                }
            } else {
                float scale = heightRatio / widthRatio;
                for (int index = 0; index < 4; index++) {
                    // Odd offsets 1, 3, 5 and 7 are the y coordinates; with both ratios at 1 the
                    // scale is 1 and nothing changes.
                    int offset = (index * 2) + 1;
                    vertices[offset] = vertices[offset] * scale;
                }
            }
            this.vertexBuffer.clear();
            // Rewinds the buffer so the vertices are read from the first float.
            this.vertexBuffer.put(vertices).position(0);
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            int generatedId = textures[0];
            com.huawei.secure.android.common.ssl.util.c.G0(generatedId);
            com.huawei.secure.android.common.ssl.util.c.H0(this.width, this.height);
            this.textureId = generatedId;
            // outputSize gets the same width and height as the texture before updateSize runs.
            GlFilter glFilter = this.outputSize;
            glFilter.width = this.width;
            glFilter.height = this.height;
            glFilter.updateSize();
            this.initialized = true;
        }
    }
}
