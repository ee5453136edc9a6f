package ai.prinolix.photoeditor.glengine.graph.node

import ai.prinolix.photoeditor.glengine.resource.GlResource
import ai.prinolix.photoeditor.glengine.resource.bitmap
import android.graphics.Bitmap
import java.nio.FloatBuffer
import kotlin.jvm.internal.p

class TextureNode(
    tag: String
) : GraphNode(tag) {

    lateinit var resource: GlResource
    var textureId = 0
    var needsUpdate = false

    /**
     * Action run on the next [process] call before the texture id is returned.
     */
    var pendingAction: (suspend () -> Unit)? = null

    /**
     * Any existing texture is deleted and the id is reset to -1, so the next upload starts from no
     * texture.
     */
    override suspend fun initialize() {
        p.g(textureId)
        textureId = -1
        needsUpdate = true
    }

    /**
     * The force argument is ignored; only needsUpdate decides whether this node has work.
     */
    override fun consume(force: Boolean): Boolean {
        return needsUpdate
    }

    override suspend fun release() {
        p.g(textureId)
    }

    override suspend fun process(index: Int): Int {
        // A pending action can replace textureId before it is returned, so the caller sees the
        // newly uploaded texture.
        pendingAction?.invoke()
        needsUpdate = false
        return textureId
    }

    override suspend fun draw(paint: FloatBuffer, mesh: FloatBuffer) {
        textureId = p.c(resource.bitmap, textureId)
    }

    /**
     * Queues the bitmap for upload into this node's texture on the next processed frame.
     */
    fun updateMaskTexture(bitmap: Bitmap) {
        pendingAction = UploadBitmapAction(this, bitmap)
        needsUpdate = true
    }

    override fun updateState(updated: Boolean, forceDirty: Boolean) {
        // Only the updated flag matters here; forceDirty is ignored.
        needsUpdate = updated
    }
}
