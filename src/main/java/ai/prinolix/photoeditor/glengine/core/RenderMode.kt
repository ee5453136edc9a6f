package ai.prinolix.photoeditor.glengine.core

/**
 * What the renderer shows: the placeholder (WALLPAPER) or the render graph (RENDERABLE).
 * PLACEHOLDER and RENDER are the states before and during the first frames.
 */
enum class RenderMode {
    PLACEHOLDER,
    RENDER,
    /**
     * The last two are the states shown; the first two come before them.
     */
    RENDERABLE,
    WALLPAPER
}
