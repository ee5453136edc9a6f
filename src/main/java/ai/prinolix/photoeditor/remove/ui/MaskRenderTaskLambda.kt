package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.photoeditor.glengine.models.Dimensions

/**
 * Receives a texture id and the dimensions of its resource.
 */
typealias MaskRenderTaskLambda = (Int, Dimensions) -> Unit
