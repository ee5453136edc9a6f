package ai.prinolix.photoeditor.glengine.graph.node

import ai.prinolix.photoeditor.glengine.interfaces.AsyncProcessor
import ai.prinolix.photoeditor.glengine.interfaces.GlInteractive
import ai.prinolix.photoeditor.glengine.models.Dimensions

abstract class GraphNode(
    tag: String
) : GlInteractive, AsyncProcessor {

    /**
     * Flag to mark nodes as dirty.
     */
    var dirty = false

    /**
     * Parameter values by key, handed to the filter when the node is processed.
     */
    val parameters = mutableMapOf<UInt, Int>()

    override suspend fun resize(dimensions: Dimensions) = Unit

    /**
     * The node's updated state is recomputed before the value is stored, so a forced update or a
     * pending consume marks the node for reprocessing.
     */
    fun setParameter(key: Int, value: Int, forceUpdate: Boolean) {
        val changed = parameters[key.toUInt()] != value
        updateState(forceUpdate || consume(dirty) || changed, dirty)
        // The key is stored as an unsigned value, so negative keys map to large unsigned keys.
        parameters[key.toUInt()] = value
    }

    open suspend fun updateSize(dimensions: Dimensions) = Unit
}
