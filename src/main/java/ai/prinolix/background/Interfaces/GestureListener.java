package ai.prinolix.background.Interfaces;

/**
 * Told when the user starts moving a view's content with a gesture (the shadow drag); does
 * nothing unless the implementer overrides it.
 */
public interface GestureListener {

    default void onGestureDetected() {
    }
}
