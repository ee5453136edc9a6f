package ai.prinolix.photoeditor.remove.glengine.commands

/**
 * Which gestures a GLView gets: surface pan/zoom, or none.
 */
enum class SurfaceType {
	/**
	 * SURFACE is the only type that pans and zooms the view.
	 */
	SURFACE,
	WARP
}
