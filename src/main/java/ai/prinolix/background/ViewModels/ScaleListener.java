/*
 * Pinch handler that multiplies the selected layer's scale by the gesture factor and then clamps
 * it: the primary layer to [0.1, 4] and the secondary layer to [1, 4].
 */
package ai.prinolix.background.ViewModels;

import ai.prinolix.background.activities.EditActivity;

import android.view.ScaleGestureDetector;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final EditActivity activity;

    public ScaleListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        EditActivity editActivity = activity;
        if (editActivity.selectedLayerIndex == 0) {
            editActivity.primaryLayer.setScale(editActivity.primaryLayer.scale * detector.getScaleFactor());
            editActivity.primaryLayer.setScale(Math.max(0.1f, Math.min(editActivity.primaryLayer.scale, 4.0f)));

            if (!editActivity.isInitialized) {
                editActivity.showHints(2);

            }
        } else {
            // A lower bound of 1 keeps PanListener's clamp range for this layer non-empty.
            // Example: 3.5 times 1.2 gives 4.2, which is stored as 4.
            float scaleFactor2 = Math.max(1.0f, Math.min(editActivity.secondaryLayer.scale * detector.getScaleFactor(), 4.0f));
            editActivity.secondaryLayer.setScale(scaleFactor2);
        }

        editActivity.renderer.requestRender();
        // Returning true marks the event as handled, so the detector measures the next factor from
        // this one.
        return true;
    }
}
