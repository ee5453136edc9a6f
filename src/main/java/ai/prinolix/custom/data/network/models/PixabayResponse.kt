/*
 * Serializable Pixabay search result holding the hit list and two total counts.
 */
package ai.prinolix.custom.data.network.models

import kotlinx.serialization.Serializable

@Serializable
data class PixabayResponse(
    val hits: List<Hit>,
    val total: Int,
    val totalHits: Int
)
