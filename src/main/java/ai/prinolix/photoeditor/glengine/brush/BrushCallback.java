package ai.prinolix.photoeditor.glengine.brush;

/**
 * Marker interface with no methods; implementing it requires nothing.
 */
public interface BrushCallback {
}
