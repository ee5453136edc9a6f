package ai.prinolix.photoeditor.glengine.gestures.detectors;

import androidx.work.impl.utils.f;

/**
 * Told when another finger joins a touch and when the last finger lifts.
 */
public interface DetectorListener {

    void onPointerDown(f fingerStateDetector);

    void onFingerUp(f fingerStateDetector);
}
