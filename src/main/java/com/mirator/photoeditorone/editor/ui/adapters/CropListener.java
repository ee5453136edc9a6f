package com.mirator.photoeditorone.editor.ui.adapters;

/**
 * Hears the Fit screen's ratio cards; a host that has no canvas keeps the empty default.
 */
public interface CropListener {
    default void onFitClick(com.mirator.photoeditorone.editor.models.FitRatioModel model) {
    }
}
