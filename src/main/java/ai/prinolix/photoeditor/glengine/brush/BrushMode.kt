package ai.prinolix.photoeditor.glengine.brush

/**
 * What a one-finger touch does on the mask: paint it, clear it, or nothing (the touch pans
 * instead).
 */
enum class BrushMode {
    DRAW,
    ERASE,
    /**
     * With NONE, a one-finger drag pans instead of painting.
     */
    NONE
}
