package ai.prinolix.photoeditor.glengine.graph

import ai.prinolix.photoeditor.glengine.graph.node.GraphNode
import ai.prinolix.photoeditor.glengine.graph.node.TextureNode
import ai.prinolix.photoeditor.glengine.models.Dimensions
import ai.prinolix.photoeditor.glengine.resource.GlResource

/**
 * Collects nodes and edges for a [RenderGraph]: node ids count up from 1 in the order the nodes
 * are added, and each edge feeds a source node's texture into a port of its destination.
 */
class GraphNodeRunner() {

    /** The shrunk name also stands for the SDK copy's remote-config on-sent callback; built that way it keeps no graph state. */
    constructor(owner: Any?, callback: Any?, attempt: Int, kind: Int, extra: Int) : this()

    /**
     * Linked maps iterate in insertion order, so nodes and edges come out in the order they were
     * added.
     */
    val nodes: MutableMap<UInt, GraphNode> = linkedMapOf()
    private val edges: MutableMap<UInt, Edge> = linkedMapOf()

    /**
     * The id given to the last node added; 0 while there is none.
     */
    var lastNodeId = 0

    /**
     * Adds a texture node that shows [resource] and returns its id.
     */
    fun addTextureNode(resource: GlResource, tag: String): Int {
        val node = TextureNode(tag)
        node.resource = resource
        // Pre-increment gives the first node id 1, leaving 0 to mean no node.
        nodes[(++lastNodeId).toUInt()] = node
        return lastNodeId
    }

    /**
     * Feeds the output of [source] into input [port] of [destination].
     */
    fun connect(source: Int, destination: Int, port: Int) {
        // Edge ids are 1-based and count from the map size; they stay unique because nothing
        // removes edges.
        edges[(edges.size + 1).toUInt()] = Edge(source, destination, port, true)
    }

    /**
     * The graph of the nodes and edges added so far, linked and sorted, rendering at [dimensions].
     */
    suspend fun build(dimensions: Dimensions): RenderGraph {
        // The maps are copied, so nodes or edges added afterwards do not reach this graph.
        val graph = RenderGraph(dimensions, nodes.toMap(), edges.toMap())
        graph.build(null)
        return graph
    }
}
