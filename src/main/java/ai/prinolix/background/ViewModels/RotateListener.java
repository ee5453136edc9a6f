/*
 * Two-finger rotate handler that turns the primary layer by the change in angle between the
 * previous and current finger vectors, then redraws.
 */
package ai.prinolix.background.ViewModels;

import ai.prinolix.background.activities.EditActivity;
import ai.prinolix.background.utilities.overlayView.glview.OverlayGestureView;
import ai.prinolix.background.utilities.overlayView.glview.OverlayItem;
import ai.prinolix.background.utilities.overlayView.glview.RotateGestureListener;

public final class RotateListener extends RotateGestureListener {
    public final EditActivity activity;

    public RotateListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void D0(OverlayGestureView gestureView) {
        EditActivity activity = this.activity;
        OverlayItem layer;

        // Only the primary layer rotates; with another layer selected only a redraw is requested.
        if (activity.selectedLayerIndex == 0) {

            layer = activity.primaryLayer;
            // atan2 gives each vector's angle, and the difference in degrees is subtracted.
            // Example: going from (1,0) to (0,1) is +90 degrees, so rotation drops by 90.
            layer.rotation -= ((float)
                    ((Math.atan2(gestureView.currentDy, gestureView.currentDx) - Math.atan2(gestureView.previousDy, gestureView.previousDx))
                            * 180.0 / Math.PI)) * 1.0F;
            activity.primaryLayer.updateMatrix();

        }
        activity.renderer.requestRender();
    }
}
