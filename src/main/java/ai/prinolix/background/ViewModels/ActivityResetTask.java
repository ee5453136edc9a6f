/*
 * Runnable that rebuilds the renderer's layer list from the EditActivity's overlay layers and
 * makes the primary layer the one that gestures act on. initOverlay queues it on the renderer with
 * index 0 for plain categories and 1 for 3D ones.
 */
package ai.prinolix.background.ViewModels;

import ai.prinolix.background.activities.EditActivity;
import ai.prinolix.background.utilities.overlayView.glview.OverlayItem;

public final class ActivityResetTask implements Runnable {
    public final int index;
    public final EditActivity activity;

    public ActivityResetTask(EditActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.index;
        EditActivity activity = this.activity;
        // Index 0 adds the primary layer and then the optional secondary one. Any other value
        // first adds the optional tertiary layer, then primary and secondary.
        switch (i) {

            case 0:

                activity.renderer.clearLayers();
                activity.renderer.addLayer(activity.primaryLayer.layer);
                OverlayItem secondaryLayer = activity.secondaryLayer;
                if (secondaryLayer != null) {
                    activity.renderer.addLayer(secondaryLayer.layer);
                }

                // Selecting layer 0 sends PanListener, ScaleListener and RotateListener input to
                // the primary layer.
                activity.setActiveLayer(0);
                activity.selectedLayerIndex = 0;
                break;

            default:

                activity.renderer.clearLayers();
                OverlayItem tertiaryLayer = activity.tertiaryLayer;
                if (tertiaryLayer != null) {
                    activity.renderer.addLayer(tertiaryLayer.layer);
                }
                activity.renderer.addLayer(activity.primaryLayer.layer);
                OverlayItem secondaryLayer2 = activity.secondaryLayer;
                if (secondaryLayer2 != null) {
                    activity.renderer.addLayer(secondaryLayer2.layer);
                }

                activity.setActiveLayer(0);
                activity.selectedLayerIndex = 0;
                break;
        }
    }
}
