package ai.prinolix.photoeditor.glengine.graph.node

import android.graphics.Bitmap
import kotlin.jvm.internal.p

/**
 * Action which uploads a bitmap into the node's texture.
 */
class UploadBitmapAction(
    private val node: TextureNode,
    private val bitmap: Bitmap
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The current texture id is passed along with the bitmap, and whatever id comes back
        // replaces it.
        node.textureId = p.c(bitmap, node.textureId)
        // Clearing the action here means it runs only once per assignment.
        node.pendingAction = null
    }
}
