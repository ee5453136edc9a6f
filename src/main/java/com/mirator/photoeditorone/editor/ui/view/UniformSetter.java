/*
 * Sets one float uniform when run, so the write can be queued as a task: mode 0 sends a 4×4
 * matrix, 1 a vec2 and any other value a vec3.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

public final class UniformSetter implements Runnable {
    public final int mode;
    public final int location;
    public final float[] values;

    /**
     * values is held by reference, so changes made before run are what get sent.
     */
    public UniformSetter(final int location, final float[] values, final int mode) {
        this.mode = mode;
        this.location = location;
        this.values = values;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final int location = this.location;
        final float[] values = this.values;
        switch (mode) {
            case 0: {
                // Reads 16 floats from offset 0; OpenGL ES 2.0 requires transpose false.
                GLES20.glUniformMatrix4fv(location, 1, false, values, 0);
                break;
            }
            case 1: {
                // FloatBuffer.wrap starts at index 0: the first 2 floats go here, the first 3 in
                // the default case.
                GLES20.glUniform2fv(location, 1, FloatBuffer.wrap(values));
                break;
            }
            default: {
                GLES20.glUniform3fv(location, 1, FloatBuffer.wrap(values));
                break;
            }
        }
    }
}
