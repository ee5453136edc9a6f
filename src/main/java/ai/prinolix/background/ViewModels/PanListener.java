/*
 * Drag handler that moves the layer picked by selectedLayerIndex by the touch delta and then
 * redraws. The primary layer moves freely. The secondary layer is clamped to a range that shrinks
 * with lower scale, and the tertiary layer copies its position.
 */
package ai.prinolix.background.ViewModels;

import ai.prinolix.background.activities.EditActivity;
import ai.prinolix.background.utilities.overlayView.glview.CustomGLTextureView;
import ai.prinolix.background.utilities.overlayView.glview.MoveGestureListener;
import ai.prinolix.background.utilities.overlayView.glview.OverlayTouchHandler;

import android.graphics.Bitmap;
import android.graphics.PointF;

public final class PanListener extends MoveGestureListener {
    public final EditActivity activity;

    @Override
    public final void U(OverlayTouchHandler touchHandler) {
        PointF point = touchHandler.delta;

        EditActivity editActivity = activity;
        if (editActivity.selectedLayerIndex == 0) {
            float newX = editActivity.primaryLayer.translateX;
            float newY = editActivity.primaryLayer.translateY;
            float width = ((point.x / activity.textureView.getWidth()) * 2);
            newX += (width / activity.primaryLayer.scale);
            float height = (point.y / activity.textureView.getHeight()) * 2;


            // Y is measured in width units too. Example: view 1000x2000, dy 100, scale 0.5 gives
            // 0.1 / 0.5 * 2000 / 1000 = 0.4. That amount is subtracted, so a downward drag lowers
            // translateY.
            newY -= height / activity.primaryLayer.scale *
                    ((CustomGLTextureView) activity.textureView).getHeight() /
                    ((CustomGLTextureView) activity.textureView).getWidth();


            activity.primaryLayer.translateX = newX;
            activity.primaryLayer.updateMatrix();

            editActivity.primaryLayer.translateY = newY;
            editActivity.primaryLayer.updateMatrix();

        } else {

            Bitmap overlayBitmap = activity.secondaryLayer.layer.bitmap;
            float aspectRatio = overlayBitmap.getHeight() / (float) overlayBitmap.getWidth();

            float newX = activity.secondaryLayer.translateX;
            float newY = activity.secondaryLayer.translateY;
            // The X range [1/scale - 1, 1 - 1/scale] needs a scale of at least 1, which
            // ScaleListener keeps for this layer. At scale 2 the range is [-0.5, 0.5]; at scale 1
            // the layer cannot move.
            float minX = 1.0f / activity.secondaryLayer.scale - 1.0f;

            newX += ((point.x / activity.textureView.getWidth() * 2.0f) / activity.secondaryLayer.scale);
            newX = Math.max(minX, Math.min(newX, 1.0f - 1.0f / activity.secondaryLayer.scale));


            // Y uses the same bounds multiplied by the bitmap's height/width ratio, so a 1000x1500
            // bitmap at scale 2 gets [-0.75, 0.75].
            float minY = aspectRatio / activity.secondaryLayer.scale - aspectRatio;
            newY -= ((point.y / activity.textureView.getHeight() * 2.0f) / activity.secondaryLayer.scale);
            newY = Math.max(minY, Math.min(newY, aspectRatio - aspectRatio / activity.secondaryLayer.scale));

            activity.secondaryLayer.translateX = newX;
            activity.secondaryLayer.updateMatrix();

            activity.secondaryLayer.translateY = newY;
            activity.secondaryLayer.updateMatrix();

            // The tertiary layer takes the secondary layer's clamped position, so the two stay
            // aligned.
            if (activity.tertiaryLayer != null) {
                activity.tertiaryLayer.translateX = newX;
                activity.tertiaryLayer.updateMatrix();
            }

            if (activity.tertiaryLayer != null) {
                activity.tertiaryLayer.translateY = newY;
                activity.tertiaryLayer.updateMatrix();
            }

        }

        activity.renderer.requestRender();
    }


    public PanListener(EditActivity activity) {

        this.activity = activity;
    }
}
