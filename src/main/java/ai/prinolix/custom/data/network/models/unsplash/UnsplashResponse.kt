/*
 * Serializable page of Unsplash photo results; the JSON key total_pages fills totalPages.
 */
package ai.prinolix.custom.data.network.models.unsplash

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnsplashResponse(
    @SerialName("total_pages") val totalPages: Int,
    val results: List<UnsplashPhoto>,
)
