package com.mirator.photoeditorone.editor.ui.adapters;

/**
 * Hears the fit tool's colour swatch picks.
 */
public interface SelectionListener {
    void colorSelected(com.mirator.photoeditorone.editor.models.FitElement.FitColor fitColor);
}
