/*
 * Drives an overlay's animation frame by frame: for kind 0, each animator update sets the layer's
 * animation filter progress to the animated value and asks the GlRenderer to redraw. It pairs with
 * the 0-to-1 ValueAnimator that OverlayItem builds, so progress sweeps from 0 to 1.
 */
package ai.prinolix.background.utilities.overlayView.glview;

import android.animation.ValueAnimator;
import android.util.Log;

public final class OverlayAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;
    public final Object state;
    public final int kind;

    public OverlayAnimatorUpdateListener(int kind, Object target, Object state) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind){
            case 0:
                OverlayItem overlayItem = (OverlayItem)target;
                GlRenderer glRenderer = (GlRenderer) state;

                if (overlayItem.layer != null && glRenderer != null) {
                    // The value is parsed from its string form, e.g. 0.42f gives "0.42" and then
                    // 0.42; a non-numeric value would throw NumberFormatException.
                    float animPower = Float.parseFloat(valueAnimator.getAnimatedValue().toString());
                    if (overlayItem.layer.animationFilter != null)
                        overlayItem.layer.animationFilter.setProgress(animPower);
                    glRenderer.requestRender();

                    Log.d("OverlayItemTAG", "animate: value: "+valueAnimator.getAnimatedValue().toString());
                }
                return;
            default:
        }

    }
}
