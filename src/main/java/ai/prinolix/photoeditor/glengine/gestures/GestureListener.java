package ai.prinolix.photoeditor.glengine.gestures;

/**
 * Marker interface with no methods; implementing it requires nothing.
 */
public interface GestureListener {

}
