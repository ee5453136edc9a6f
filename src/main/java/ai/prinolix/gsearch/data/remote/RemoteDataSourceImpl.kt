/*
 * Runs an image search and turns the HTML reply into GoogleImage models. searchPhotos emits
 * Loading, picks the endpoint with filterFaces, then maps the body through extractImages.
 */
package ai.prinolix.gsearch.data.remote

import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gsearch.data.models.GsearchResponse
import ai.prinolix.gsearch.utils.Resource
import ai.prinolix.gsearch.utils.safeApiCall
import ai.prinolix.gsearch.utils.transform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.decodeFromString
import org.jsoup.Jsoup

class RemoteDataSourceImpl(
    private val apiClient: GsearchApiClient
) : RemoteDataSource {

    private fun extractImages(response: String): List<GoogleImage> {
        val doc = Jsoup.parse(response)
        val images = doc
            .select("body")
            .select(".rg_meta")
        val resultList = ArrayList<GoogleImage>()
        for (image in images) {
            // A lenient decoder is built for each element, and decodeFromString throws on text it
            // cannot parse.
            val gsearchResponse = Json {
                ignoreUnknownKeys = true; isLenient = true
            }.decodeFromString<GsearchResponse>(image.text())
            // Null conversions are dropped, so the result can hold fewer items than .rg_meta
            // matches, or none.
            gsearchResponse.toGoogleImage()
                ?.let { resultList.add(it) }
        }
        return resultList
    }

    override fun searchPhotos(
        searchQuery: String,
        filterFaces: Boolean
    ): Flow<Resource<List<GoogleImage>>> = flow {
        emit(Resource.Loading())
        val result = safeApiCall {
            if (!filterFaces)
                apiClient.searchPhotos(searchQuery)
            else apiClient.searchPhotosWithFaces(searchQuery)
        }
        // The body is read as one string inside transform, then parsed.
        emit(result.transform { response ->
            extractImages(response.string())
        })
    }
}
