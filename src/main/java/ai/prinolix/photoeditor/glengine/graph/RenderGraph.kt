/*
 * Runs a directed graph of texture-processing nodes in dependency order, passes each node's output
 * texture to the input ports of its downstream nodes, and ends with an aspect-correction pass.
 * build, under the mutex, runs an optional script, indexes active edges by their source node,
 * checks the outputs and computes topologicalOrder with Kahn's algorithm. process then walks that
 * order. Lifecycle calls fan out to every vertex and then to the correction node. build must run
 * before process; otherwise the order is empty and only -1 reaches the correction node.
 */
package ai.prinolix.photoeditor.glengine.graph

import ai.prinolix.photoeditor.glengine.data.GLFilterData
import ai.prinolix.photoeditor.glengine.filter.AspectCorrectionFilter
import ai.prinolix.photoeditor.glengine.graph.node.FilterNode
import ai.prinolix.photoeditor.glengine.graph.node.GraphNode
import ai.prinolix.photoeditor.glengine.input.ShaderProgram
import ai.prinolix.photoeditor.glengine.interfaces.lifecycles.FullGlLifecycle
import ai.prinolix.photoeditor.glengine.models.Dimensions
import java.nio.FloatBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * vertices are keyed by node id and edges by edge id; an edge's source and destination are
 * converted with toUInt to look up vertices.
 */
class RenderGraph(
    private val baseDimensions: Dimensions,
    private val vertices: Map<UInt, GraphNode>,
    private val edges: Map<UInt, Edge>
) : FullGlLifecycle {

    /**
     * Copied into every vertex's dirty flag on each process call.
     */
    private var enabled = false
    /**
     * Serializes initialize, release, process, build and setEnabled; resize, draw and
     * updateDimensions run without it.
     */
    private val lock = Mutex()
    private val applyAspectCorrection = true

    /**
     * Maps a source node id to the ids of its active outgoing edges, not to node ids.
     */
    private val dependents: ConcurrentHashMap<UInt, MutableList<UInt>> = ConcurrentHashMap()
    /**
     * Left empty by sortNodes when it finds a cycle.
     */
    private val topologicalOrder = ConcurrentLinkedQueue<UInt>()

    /**
     * Lives outside vertices; its fragment shader samples inputImageTexture at the interpolated
     * coordinate, and it takes the final texture on port 0.
     */
    private val aspectCorrection =
        FilterNode(
            AspectCorrectionFilter(
                baseDimensions,
                ShaderProgram(
                    GLFilterData(
                        "\n            attribute vec4 position;\n            attribute vec4 inputTextureCoordinate;\n            \n            varying vec2 textureCoordinate;\n            \n            void main()\n            {\n                gl_Position = position;\n                textureCoordinate = inputTextureCoordinate.xy;\n            }\n            ",
                        "\n            varying highp vec2 textureCoordinate;\n            uniform sampler2D inputImageTexture;\n            uniform sampler2D inputImageTexture2;\n            \n            void main()\n            {\n                 gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n            } \n            ",
                        emptyList()
                    )
                )
            ),
            "Final Aspect Correction"
        )

    override suspend fun initialize() {
        lock.withLock {
            vertices.values.forEach {
                it.initialize()
            }
            aspectCorrection.initialize()
        }
    }

    override suspend fun release() {
        lock.withLock {
            vertices.values.forEach {
                it.release()
            }
            aspectCorrection.release()
        }
    }

    /**
     * With A(1) linked to B(2) by edge 10 on port 3, A returns texture t and B receives
     * setParameter(3, t, skip) before B runs. Only the last node in the order reaches the
     * correction pass.
     */
    override suspend fun process(index: Int): Int {
        // -1 until a node has produced a texture
        var previous = -1
        var skip = false

        lock.withLock {
            for (node in topologicalOrder) {
                val vertex = vertices[node]

                // Overwritten each frame, so consume always receives the current enabled value.
                vertex!!.dirty = enabled
                // Whatever consume returns is forwarded to children as forceUpdate.
                skip = vertex.consume(vertex.dirty)

                previous = vertex.process(index)

                val nodeDependents = dependents[node] ?: emptyList()

                for (child in nodeDependents) {
                    // Dependents hold edge ids, so the edge supplies the destination node and
                    // port.
                    val edge = edges[child]!!
                    val connectee = vertices[edge.destination.toUInt()]!!

                    connectee.setParameter(
                        key = edge.connectionPort,
                        value = previous,
                        forceUpdate = skip
                    )
                }
            }

            if (applyAspectCorrection) {
                // At this point, previous is the result of the last node processed.
                aspectCorrection.setParameter(0, previous, skip)
                return aspectCorrection.process(index)
            }

            return previous
        }
    }

    override suspend fun resize(
        newDimension: Dimensions
    ) {
        vertices.values.forEach {
            it.resize(newDimension)
        }
        aspectCorrection.resize(newDimension)
    }

    override suspend fun draw(position: FloatBuffer, texCoord: FloatBuffer) {
        vertices.values.forEach {
            it.draw(position, texCoord)
        }

        aspectCorrection.draw(position, texCoord)

        // After drawing, every node's size is reset to baseDimensions.
        updateDimensions(baseDimensions)
    }

    fun getDependents(id: UInt): MutableList<UInt> {
        // getOrPut stores the new empty list, so even a read adds an entry for the id.
        return dependents.getOrPut(id) { mutableListOf() }
    }

    fun getNode(id: UInt): GraphNode? {
        return vertices[id] as? GraphNode
    }

    /**
     * Inactive edges are skipped, so they neither feed children nor count toward in-degree.
     */
    fun linkEdges() {
        dependents.clear()

        edges.keys
            .filter { edges[it]!!.active }
            .map {
                val from = edges[it]!!.source.toUInt()
                val deps = getDependents(from)
                deps.add(it)
                dependents[from] = deps
            }
    }

    /**
     * linkEdges must come first because checkSingleOutput and sortNodes both read dependents.
     */
    suspend fun build(script: (RenderGraph.() -> Unit)?) {
        lock.withLock {
            script?.invoke(this)
            linkEdges()
            checkSingleOutput()
            sortNodes()
        }
    }

    suspend fun setEnabled(value: Boolean) {
        lock.withLock {
            enabled = value
        }
    }

    suspend fun updateDimensions(newDimensions: Dimensions) {
        vertices.values.forEach {
            it.updateSize(newDimensions)
        }
        aspectCorrection.updateSize(newDimensions)
    }

    // Kahn's algorithm over the linked edges; throws if the graph has a cycle
    fun sortNodes() {
        topologicalOrder.clear()

        val indegree = vertices.keys.associateWith { 0 }

        // Adds one per active incoming edge; for example, edges 1→3 and 2→3 give counted[3] = 2.
        val counted = indegree.toMutableMap()
        dependents.values.forEach { list ->
            list.forEach {
                val edge = edges[it]!!
                counted[edge.destination.toUInt()] = counted.getOrPut(edge.destination.toUInt()) { 0 } + 1
            }
        }

        // Nodes without active incoming edges start the queue.
        val queue = vertices.keys.filter { counted[it] == 0 }.toMutableList()

        while (queue.isNotEmpty()) {
            // Taking from the end makes the queue last-in-first-out, which still yields a valid
            // order.
            val node = queue.removeLast()
            topologicalOrder.add(node)

            for (edge in getDependents(node)) {
                val child = edges[edge]!!.destination.toUInt()
                counted[child] = counted[child]!! - 1
                if (counted[child] == 0) queue.add(child)
            }
        }

        // Nodes on a cycle never reach zero in-degree, so fewer ids are output than there are
        // vertices.
        if (vertices.size != topologicalOrder.size) {
            topologicalOrder.clear()
            throw Exception("CYCLE_IN_GRAPH")
        }
    }

    /**
     * Throws when more than one vertex lacks active outgoing edges and edges has no inactive
     * entry; map keeps the list's size, so isEmpty depends only on whether any inactive edge
     * exists.
     */
    fun checkSingleOutput() {
        val groupByKeys = vertices
            .filter { getDependents(it.key).size == 0 }

        groupByKeys
            .filter {
                edges
                    .filter { v -> !v.value.active }
                    .map { v -> v.key == it.key }
                    .isEmpty()
            }
            .takeIf { it.size > 1 }
            ?.let {
                throw Exception("MULTIPLE_OUTPUT_NODES_IN_GRAPH")
            }
    }
}
