package ai.prinolix.background.utilities.overlayView.glview;

/**
 * Receives the moves of an {@link OverlayTouchHandler}: U is called with the handler, whose delta
 * holds the centroid's movement since the last call. Does nothing unless overridden.
 */
public abstract class MoveGestureListener {

    /**
     * An empty default, so a subclass overrides only the callback it needs.
     */
    public void U(OverlayTouchHandler touchHandler) {
    }
}
