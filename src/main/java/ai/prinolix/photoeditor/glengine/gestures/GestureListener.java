package ai.prinolix.photoeditor.glengine.gestures;

/**
 * Told when a finger touches the GL view and when it lifts.
 */
public interface GestureListener {

    void onFingerTouched();

    void onFingerLifted();
}
