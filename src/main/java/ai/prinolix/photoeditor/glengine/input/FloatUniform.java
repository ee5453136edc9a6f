/*
 * Holds one float and uploads it with glUniform1f, which needs a current GL context on the calling
 * thread and applies to the program in use.
 */
package ai.prinolix.photoeditor.glengine.input;

import android.opengl.GLES20;

public final class FloatUniform implements Uniform {
    public final float value;

    public FloatUniform(float value) {
        this.value = value;
    }

    @Override
    public final void apply(int location) {
        GLES20.glUniform1f(location, value);
    }
}
