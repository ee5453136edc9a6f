package ai.prinolix.photoeditor.glengine.interfaces;

/**
 * Marker type with no members; used only for type tagging.
 */
public interface GlMarker {}
