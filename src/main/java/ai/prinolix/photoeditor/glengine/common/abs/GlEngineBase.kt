/*
 * Shared state that GlCommand subclasses read and write; each nullable field starts null, and the
 * commands that read one return without effect while it is still null.
 */
package ai.prinolix.photoeditor.glengine.common.abs

import ai.prinolix.photoeditor.glengine.brush.BrushDrawer
import ai.prinolix.photoeditor.glengine.gestures.GestureCallback
import ai.prinolix.photoeditor.glengine.graph.RenderGraph
import ai.prinolix.photoeditor.glengine.models.Dimensions
import ai.prinolix.photoeditor.glengine.resource.GlResource
import ai.prinolix.photoeditor.remove.ui.RemoveFragment
import android.content.Context

abstract class GlEngineBase(
    val context: Context,
    val viewId: Int,
    val renderListener: RemoveFragment,
) {
    var model: Dimensions? = null
    var resource: GlResource? = null
    /**
     * Node id that NodeResourceBinder looks up in graph.
     */
    var scope: UInt? = null
    var gestureListener: GestureCallback? = null
    var brush: BrushDrawer? = null
    var graph: RenderGraph? = null
}
