/*
 * GL filter that feeds one float uniform named vibrance to its fragment shader. onInit looks up
 * the uniform location after the base initialization. onDraw queues an update of that uniform only
 * once the filter is initialized.
 */
package ai.prinolix.background.utilities.overlayView;

import ai.prinolix.background.utilities.overlayView.glview.GLFilter;
import ai.prinolix.background.utilities.overlayView.glview.ProgressUpdate;

import android.opengl.GLES20;

public final class OverlayRenderer extends GLFilter {
    public float vibrance;
    public int vibranceLocation;

    @Override
    public final void onInit() {
        super.onInit();
        vibranceLocation = GLES20.glGetUniformLocation(program, "vibrance");
    }

    public OverlayRenderer(String fragment) {
        super(fragment);
    }

    @Override
    public final void onDraw() {
        vibrance = this.vibrance;
        if (isInitialized) {
            runOnDraw(new ProgressUpdate(this, vibranceLocation, vibrance, 0));
        }
    }
}
