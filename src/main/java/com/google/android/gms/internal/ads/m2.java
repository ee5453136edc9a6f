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

    public m2(final EffectParameters parameters) {
        final IntensityFilter intensityFilter = new IntensityFilter(parameters.strength);
        final ArrayList filters = new ArrayList();
        filters.add(intensityFilter);
        this.b_3 = new FilterGroup(filters);
        this.c = intensityFilter;
    }
}
