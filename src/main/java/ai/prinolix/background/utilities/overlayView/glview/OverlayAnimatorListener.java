/*
 * Keeps an overlay's appearance animation from stopping part-way. When the animator ends or is
 * cancelled and type is 0, it treats owner as an OverlayItem and target as a GlRenderer. It sets
 * the layer's animation filter progress to 1 and asks the renderer to redraw. Any other type falls
 * back to the adapter's empty default. OverlayItem attaches it next to
 * OverlayAnimatorUpdateListener, which drives the progress before this listener sets it to 1.
 */
package ai.prinolix.background.utilities.overlayView.glview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;

public final class OverlayAnimatorListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final Object target;
    public final int type;

    public OverlayAnimatorListener(int type, Object owner, Object target) {
        this.type = type;
        this.owner = owner;
        this.target = target;
    }



    @Override
    public final void onAnimationCancel(Animator animator) {
        // Type 0 expects an OverlayItem as owner and a GlRenderer as target; other objects make
        // the casts throw ClassCastException.
        switch (type){
            case 0: {
                OverlayItem overlayItem = (OverlayItem) owner;
                GlRenderer glRenderer = (GlRenderer) target;

                if (overlayItem.layer != null && glRenderer != null) {
                    // Progress is set to 1, the end of the animator's 0-to-1 range, so a cancel
                    // leaves the overlay at its final state rather than at its last partial frame;
                    // the filter is null when the item had no bitmap.
                    if (overlayItem.layer.animationFilter != null)
                        overlayItem.layer.animationFilter.setProgress(1.0f);
                    glRenderer.requestRender();

                    Log.d("OverlayItemTAG", "onAnimationCancel: ");
                }
                return;
            }
            default:
                super.onAnimationCancel(animator);
        }
    }



    @Override
    public final void onAnimationEnd(Animator animator) {
        // Same steps as cancel, so a normal finish and a cancel leave the filter in the same
        // state.
        switch (type){
            case 0: {
                OverlayItem overlayItem = (OverlayItem) owner;
                GlRenderer glRenderer = (GlRenderer) target;

                if (overlayItem.layer != null && glRenderer != null) {
                    if (overlayItem.layer.animationFilter != null)
                        overlayItem.layer.animationFilter.setProgress(1.0f);
                    glRenderer.requestRender();

                    Log.d("OverlayItemTAG", "onAnimationEnd: ");
                }
                return;
            }

            default:
                super.onAnimationEnd(animator);
        }

    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);

    }
}
