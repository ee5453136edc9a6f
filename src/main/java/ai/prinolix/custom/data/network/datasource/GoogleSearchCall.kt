/*
 * Picks one of the two search endpoints from the withFaces flag. It returns the Retrofit response
 * without checking its status.
 */
package ai.prinolix.custom.data.network.datasource

import ai.prinolix.background.databinding.GoogleImageService
import okhttp3.ResponseBody
import retrofit2.Response

internal class GoogleSearchCall(
    private val withFaces: Boolean,
    private val service: GoogleImageService,
    private val searchQuery: String
) {

    suspend fun call(): Response<ResponseBody> {
        if (withFaces) return service.api.searchPhotosWithFaces(searchQuery)
        return service.api.searchPhotos(searchQuery)
    }
}
