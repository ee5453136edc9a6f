package ai.prinolix.photoeditor.glengine.gestures.detectors;

/**
 * Marker interface with no methods; implementing it requires nothing.
 */
public interface DetectorCallback {


}
