package com.mirator.photoeditorone.editor.ui.view;

/**
 * A filter effect whose strength is the intensity of one filter. Mode 1 means that filter is in
 * place, so its intensity can be set.
 */
public interface FilterRenderer {
    /**
     * 1 when getFilter has a filter to adjust.
     */
    int getMode();

    IntensityFilterB getFilter();
}
