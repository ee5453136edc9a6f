package com.google.android.gms.internal.ads;

import com.mirator.photoeditorone.editor.ui.view.EffectParameters;
import com.mirator.photoeditorone.editor.ui.view.FilterGroup;
import com.mirator.photoeditorone.editor.ui.view.IntensityFilter;

import java.util.ArrayList;

/**
 * Holds a pair of values. Built from effect parameters, b_3 is the overlay's filter group and c
 * the intensity filter in it, which starts at the parameters' strength.
 */
public final class m2 {
    public Object b_3;
    public Object c;
    /** Crashlytics' send-reports holder under the same shrunk name: b the task to wait for, c the controller. */
    public Object b;

    public m2(final EffectParameters parameters) {
        // Created first so that c and the group hold the very same filter instance.
        final IntensityFilter intensityFilter = new IntensityFilter(parameters.strength);
        final ArrayList filters = new ArrayList();
        filters.add(intensityFilter);
        this.b_3 = new FilterGroup(filters);
        this.c = intensityFilter;
    }

    /**
     * The shrunk name also stands for the Singular copy's Samsung referrer result (kind 24): b_3
     * the wrapped callback, c the init callback holding the SDK state and the latch.
     */
    public m2(final int kind, final Object wrapped, final Object callback) {
        // kind is not stored; only the two objects are kept.
        this.b_3 = wrapped;
        this.c = callback;
    }

    /** Takes the Samsung referrer (null when there is none) and opens the latch. */
    public void b(final Object referrer) {
        // c must hold a Callback. The effect-parameters form leaves an IntensityFilter there, so
        // calling b() on it throws ClassCastException.
        final com.singular.sdk.internal.Callback callback = (com.singular.sdk.internal.Callback) c;
        // Anything but a HashMap, null included, leaves the stored referrer data as it was.
        if (referrer instanceof java.util.HashMap) {
            ((com.singular.sdk.internal.SdkState) callback.sdkState).installReferrerData = (java.util.HashMap) referrer;
        }
        ((java.util.concurrent.CountDownLatch) callback.owner).countDown();
    }
}
