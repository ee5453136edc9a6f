/*
 * Lists five touch states: idle, dragging, zooming, flinging and animated zoom.
 */
package ai.prinolix.background.utilities.classUtils;

public enum TouchMode {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
