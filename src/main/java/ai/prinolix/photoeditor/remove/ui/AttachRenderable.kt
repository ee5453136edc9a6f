/*
 * Carries a renderable together with its base dimensions as one payload for the fragment's
 * placeholder and graph events.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.photoeditor.glengine.interfaces.lifecycles.FullGlLifecycle
import ai.prinolix.photoeditor.glengine.models.Dimensions

data class AttachRenderable(
    val renderable : FullGlLifecycle,
    val baseDimensions: Dimensions
)
