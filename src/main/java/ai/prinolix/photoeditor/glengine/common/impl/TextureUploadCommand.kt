/*
 * Builds a PlaceholderRenderer for the placeholder image and a layout model from
 * fitWithin(viewId), then posts both, wrapped as AttachRenderable in a BooleanEvent, to the
 * fragment's messageSource; engine fields stay unchanged.
 */
package ai.prinolix.photoeditor.glengine.common.impl

import ai.prinolix.framework.utils.BooleanEvent
import ai.prinolix.photoeditor.glengine.common.abs.GlCommand
import ai.prinolix.photoeditor.glengine.core.PlaceholderRenderer
import ai.prinolix.photoeditor.glengine.resource.ImageResource
import ai.prinolix.photoeditor.remove.glengine.RemoverRenderer
import ai.prinolix.photoeditor.remove.ui.AttachRenderable
import com.tapjoy.internal.p3

class TextureUploadCommand(
    capability: RemoverRenderer,
    private val placeHolder: ImageResource
) : GlCommand(capability) {
    override suspend fun execute() {
        val uiEventSource = capability.renderListener
        val renderRequest = PlaceholderRenderer(capability.viewId, placeHolder)
        // Computed the same way as model in TextureDownloadCommand, but kept local instead of
        // being stored on the engine.
        val layoutModel = p3.h(placeHolder).fitWithin(capability.viewId)
        uiEventSource.messageSource.postValue(
            BooleanEvent(
                AttachRenderable(
                    renderRequest, layoutModel
                )
            )
        )
    }

}
