package ai.prinolix.gsearch.data.repository

import kotlinx.coroutines.flow.Flow

/**
 * A repository that manages data for the app.
 */
interface GsearchRepository {

    /**
     * The element type is star-projected, so callers must cast whatever the flow emits.
     */
    fun searchPhotos(
        searchQuery: String,
        filterFaces: Boolean
    ): Flow<*>
}
