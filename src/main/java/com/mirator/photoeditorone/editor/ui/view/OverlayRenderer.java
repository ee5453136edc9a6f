package com.mirator.photoeditorone.editor.ui.view;

/**
 * An overlay effect whose strength follows a 0..100 slider.
 */
public interface OverlayRenderer {
    /**
     * intensity is on the slider's 0..100 scale.
     */
    void setIntensity(int intensity);
}
