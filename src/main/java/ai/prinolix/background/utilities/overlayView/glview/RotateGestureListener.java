package ai.prinolix.background.utilities.overlayView.glview;

/**
 * Receives the rotations of an {@link OverlayGestureView}: D0 is called with the detector, whose
 * previous and current finger vectors give the angle turned since the last call. Does nothing
 * unless overridden.
 */
public abstract class RotateGestureListener {

    /**
     * An empty default; a subclass overrides it to act on the rotation.
     */
    public void D0(OverlayGestureView gestureView) {
    }
}
