package ai.prinolix.photoeditor.glengine.graph.node

import ai.prinolix.photoeditor.glengine.resource.GlResource
import ai.prinolix.photoeditor.glengine.resource.bitmap
import kotlin.jvm.internal.p

/**
 * Deletes the node's texture and uploads the resource's bitmap into a new one.
 */
class ReleaseTextureAction(
    private val node: TextureNode,
    private val resource: GlResource
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The old texture is deleted first, so passing -1 next requests a fresh texture rather
        // than reusing one.
        p.g(node.textureId)
        node.textureId = p.c(resource.bitmap, -1)
        node.pendingAction = null
    }
}
