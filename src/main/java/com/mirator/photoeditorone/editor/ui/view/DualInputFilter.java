/*
 * Adds a second input texture to a GlFilter: onInit finds the shader's second texture-coordinate
 * attribute and sampler, bindInputs binds textureId to unit 3 and points the attribute at
 * texCoordBuffer, and releaseTexture deletes the texture. The two constructor strings go straight
 * to GlFilter.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;

public abstract class DualInputFilter extends GlFilter {
    public int texCoordAttribute;
    public int textureUniform;
    public int textureId;
    public ByteBuffer texCoordBuffer;
    public Bitmap bitmap;

    @Override
    public final void releaseTexture() {
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        textureId = -1;
    }

    // Binds the second input texture to texture unit 3
    @Override
    public final void bindInputs() {
        GLES20.glEnableVertexAttribArray(texCoordAttribute);
        // GL_TEXTURE3 must match the 3 passed to glUniform1i below.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureUniform, 3);
        // glVertexAttribPointer reads from the buffer's current position, so rewinding makes each
        // draw start at the first vertex; the bytes are read as two tightly packed floats per
        // vertex.
        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordAttribute, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Both are looked up in program after super.onInit has run; a name the shader lacks gives
        // -1.
        texCoordAttribute = GLES20.glGetAttribLocation(program, "inputTextureCoordinate2");
        textureUniform = GLES20.glGetUniformLocation(program, "inputImageTexture2");
        GLES20.glEnableVertexAttribArray(texCoordAttribute);
    }

    public DualInputFilter(final String s, final String s2) {
        super(s, s2);
    }
}
