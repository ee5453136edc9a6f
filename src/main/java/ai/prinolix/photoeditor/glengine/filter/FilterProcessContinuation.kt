/*
 * Runs drawTextures with 0, an empty map and false as arguments.
 */
package ai.prinolix.photoeditor.glengine.filter

suspend fun GlFilter.processFilter() {
    drawTextures(0, emptyMap(), false)
}
