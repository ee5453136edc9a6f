/*
 * Makes the given image the engine's current resource, which NodeResourceBinder reads, and sets
 * model from fitWithin(viewId) applied to the result of p3.h on that image.
 */
package ai.prinolix.photoeditor.glengine.common.impl

import ai.prinolix.photoeditor.glengine.common.abs.GlCommand
import ai.prinolix.photoeditor.glengine.resource.ImageResource
import ai.prinolix.photoeditor.remove.glengine.RemoverRenderer
import com.tapjoy.internal.p3

class TextureDownloadCommand(
    capability: RemoverRenderer,
    private val baseResource: ImageResource
) : GlCommand(capability) {
    override suspend fun execute() {
        capability.resource = baseResource
        capability.model = p3.h(baseResource).fitWithin(capability.viewId)
    }
}
