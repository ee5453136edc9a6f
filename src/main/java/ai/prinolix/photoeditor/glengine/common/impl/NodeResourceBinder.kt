/*
 * Attaches the engine's current resource to the TextureNode whose id is scope in the graph and
 * marks it for update; if graph, scope, resource or the node is missing, it does nothing.
 */
package ai.prinolix.photoeditor.glengine.common.impl

import ai.prinolix.photoeditor.glengine.common.abs.GlCommand
import ai.prinolix.photoeditor.glengine.graph.node.ReleaseTextureAction
import ai.prinolix.photoeditor.glengine.graph.node.TextureNode
import ai.prinolix.photoeditor.remove.glengine.RemoverRenderer

class NodeResourceBinder(
    capability: RemoverRenderer,
) : GlCommand(capability) {
    override suspend fun execute() {
        val currentGraph = capability.graph ?: return
        val graphTarget = capability.scope ?: return
        val textureData = capability.resource ?: return
        // A null result from getNode passes the nullable cast and ends the command here.
        val textureNode = currentGraph.getNode(graphTarget) as TextureNode? ?: return
        textureNode.resource = textureData
        textureNode.needsUpdate = true
        textureNode.pendingAction = ReleaseTextureAction(textureNode, textureData)
    }
}
