/*
 * Fills the entire brush mask bitmap with the brush's erasePaint by drawing one full-size
 * rectangle through a Canvas, then passes the bitmap to updateResource; nothing happens when no
 * brush is set.
 */
package ai.prinolix.photoeditor.glengine.common.impl

import ai.prinolix.photoeditor.glengine.common.abs.GlCommand
import ai.prinolix.photoeditor.remove.glengine.RemoverRenderer
import android.graphics.Canvas
import android.graphics.Rect

class BrushCanvasRenderer(
    capability: RemoverRenderer,
) : GlCommand(capability) {

    override suspend fun execute() {
        val brushEngine = capability.brush ?: return
        val bitmap = brushEngine.maskBitmap
        val canvas = Canvas(bitmap)
        canvas.drawRect(Rect(0, 0, bitmap.width, bitmap.height), brushEngine.erasePaint)
        brushEngine.updateResource(bitmap)
    }
}
