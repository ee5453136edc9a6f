package ai.prinolix.background.utilities.overlayView.glview;

import ai.prinolix.adapter.viewholder.AnalyticsLogger;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.w0;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

/**
 * Animator update listener whose behaviour is chosen by kind, with target and state cast to a
 * different type per kind.
 */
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
                    // Parses the value's string form so any numeric animated value works; the
                    // range is 0 to 1 from the animator created in OverlayItem.
                    float animPower = Float.parseFloat(valueAnimator.getAnimatedValue().toString());
                    if (overlayItem.layer.animationFilter != null)
                        overlayItem.layer.animationFilter.setProgress(animPower);
                    // Rendering is requested even when the layer has no animation filter.
                    glRenderer.requestRender();

                    Log.d("OverlayItemTAG", "animate: value: "+valueAnimator.getAnimatedValue().toString());
                }
                return;
            case 1:
                ((View) ((w0) ((com.airbnb.lottie.network.c) target).b_3).e.getParent()).invalidate();
                return;
            default:
                AppBarLayout appBarLayout= (AppBarLayout) target;
                com.google.android.material.shape.h hVar= (com.google.android.material.shape.h) state;
                int i = AppBarLayout.y;
                appBarLayout.getClass();
                Float valueOf = (Float) valueAnimator.getAnimatedValue();
                hVar.m(valueOf.floatValue());
                Drawable drawable = appBarLayout.u;
                if (drawable instanceof com.google.android.material.shape.h) {
                    ((com.google.android.material.shape.h) drawable).m(valueOf.floatValue());
                }
                // Returns when the listener list is empty; otherwise the first entry is logged and
                // a NullPointerException is thrown.
                Iterator it = appBarLayout.q.iterator();
                if (!it.hasNext()) {
                    return;
                }
                AnalyticsLogger.log(it.next());
                throw null;
        }

    }
}
