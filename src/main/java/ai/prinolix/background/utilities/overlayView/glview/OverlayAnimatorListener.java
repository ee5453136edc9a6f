package ai.prinolix.background.utilities.overlayView.glview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;

import androidx.core.view.e1;
import androidx.core.view.o0;
import androidx.transition.t0;

import java.util.WeakHashMap;

/**
 * Animator listener whose behaviour is chosen by type; owner and target are cast per type.
 */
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
        switch (type){
            case 0: {
                OverlayItem overlayItem = (OverlayItem) owner;
                GlRenderer glRenderer = (GlRenderer) target;

                if (overlayItem.layer != null && glRenderer != null) {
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

            case 1: {
                View view = (View) target;
                WeakHashMap weakHashMap = e1.a;
                o0.c(view, null);
                return;
            }
            // Removes the finished animator from both collections; this mirrors the add in
            // onAnimationStart for type 2.
            default:
                ((androidx.collection.a) target).remove(animator);
                ((t0) owner).r.remove(animator);
        }

    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (type){
            case 2:
                ((t0) owner).r.add(animator);
                return;
            default:
                super.onAnimationStart(animator);
        }

    }
}
