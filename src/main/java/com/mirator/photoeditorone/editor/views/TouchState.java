package com.mirator.photoeditorone.editor.views;

/**
 * What a {@link TouchView} is doing with the current touch.
 */
public enum TouchState {
    /**
     * NONE lets the next ACTION_DOWN start a drag.
     */
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
