/*
 * Holds one serializable demo entry: a numeric id with thumbnail and asset strings.
 */
package ai.prinolix.photoeditor.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class DemoImage(val id : Long, val thumbnail : String, val asset : String)
