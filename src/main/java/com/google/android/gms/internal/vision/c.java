package com.google.android.gms.internal.vision;

import ai.prinolix.background.utilities.overlayView.glview.FilterGroup;
import ai.prinolix.background.utilities.overlayView.glview.GLPass;

import android.view.View;

/**
 * The app's own holder that the shrinker put under this name (not Play Services code). In the
 * layer engine it holds a layer's filter chain (c_3, a FilterGroup that starts with the
 * overlay-blend pass when one is given); as a card delegate it holds the card view (c_3) and its
 * background (b_3).
 */
public final class c {

    public final boolean a;
    public Object b_3;
    public Object c_3;

    /**
     * This form leaves b_3 null.
     */
    public c(boolean enabled, GLPass first) {
        this.a = enabled;
        FilterGroup group = new FilterGroup();
        // A null first gives an empty group.
        if (first != null) {
            group.addFilter(first);
        }
        this.c_3 = group;
    }

    /** Whether the content keeps clear of the rounded corners. */
    public boolean i() {
        return a;
    }

    /** Sets the padding the card's shadow needs. */
    public void q(int left, int top, int right, int bottom) {
        // In the layer-engine form c_3 is a FilterGroup, so the padding is skipped instead of
        // failing.
        if (c_3 instanceof View) {
            ((View) c_3).setPadding(left, top, right, bottom);
        }
    }
}
