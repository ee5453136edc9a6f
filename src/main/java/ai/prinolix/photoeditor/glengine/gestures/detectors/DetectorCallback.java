package ai.prinolix.photoeditor.glengine.gestures.detectors;

/**
 * Told when a two-finger rotation starts, turns and ends.
 */
public interface DetectorCallback {

    void onRotationBegin(RotateGestureDetector rotateGestureDetector);

    void onRotation(RotateGestureDetector rotateGestureDetector);

    void onRotationEnd(RotateGestureDetector rotateGestureDetector);
}
