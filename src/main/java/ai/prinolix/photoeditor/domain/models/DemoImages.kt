/*
 * Serializable wrapper, so a list of DemoImage entries decodes as one object.
 */
package ai.prinolix.photoeditor.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class DemoImages(val images : List<DemoImage>)
