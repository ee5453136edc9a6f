/*
 * Function2 called by EditActivityViewModel's ImageTransformState. It sets the primary layer's
 * scale and rotation to the given absolute values, rebuilds the layer's matrix and requests a
 * redraw. Both arguments must be Floats, editActivity must already be set, and the return value is
 * always null.
 */
package ai.prinolix.background.ViewModels;

import ai.prinolix.background.utilities.overlayView.glview.OverlayItem;

import android.util.Log;

import kotlin.jvm.functions.Function2;

public final class ScaleCallback implements Function2 {
    public final EditActivityViewModel viewModel;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0: Float (scale)
        // p1: Float (rotation)
        Log.d("EditActivityVMTAG", "invoke: scale");

        viewModel.editActivity.primaryLayer.setScale((Float) p0);
        OverlayItem layer = viewModel.editActivity.primaryLayer;
        layer.rotation = (Float) p1;
        layer.updateMatrix();
        viewModel.editActivity.renderer.requestRender();

        return null;
    }

    public ScaleCallback(EditActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

}
