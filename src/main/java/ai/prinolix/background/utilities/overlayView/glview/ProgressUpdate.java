package ai.prinolix.background.utilities.overlayView.glview;

import android.opengl.GLES20;

/**
 * Sends one float uniform of a filter on the GL thread (queued with runOnDraw). Type 0 writes the
 * value as is; any other type clamps it to 0..1 first.
 */
public final class ProgressUpdate implements Runnable {

    public final Object filter;
    public final int location;
    public final float value;
    public final int type;

    public ProgressUpdate(Object filter, int location, float value, int type) {
        this.filter = filter;
        this.location = location;
        this.value = value;
        this.type = type;
    }

    @Override
    public void run() {
        // -1 is what glGetUniformLocation returns for a missing uniform, so there is nothing to
        // set.
        if (location == -1) {
            return;
        }
        if (type == 0) {
            GLES20.glUniform1f(location, value);
        } else {
            // Example: 1.4 is sent as 1.0 and -0.2 as 0.0.
            GLES20.glUniform1f(location, Math.max(0.0f, Math.min(1.0f, value)));
        }
    }
}
