package ai.prinolix.custom.data.network.paging

import ai.prinolix.custom.data.network.api.PixabayApi
import ai.prinolix.custom.data.network.api.UnsplashApi
import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import retrofit2.HttpException

/**
 * Pages the search results for [query], from page 1 on: Pixabay hits when built on [PixabayApi],
 * Unsplash photos when built on [UnsplashApi].
 */
class SearchPagingSource private constructor(
    private val pixabayApi: PixabayApi?,
    private val unsplashApi: UnsplashApi?,
    private val query: String
) : PagingSource<Int, Any>() {

    /**
     * Only these constructors are public, so exactly one api is ever non-null.
     */
    constructor(api: PixabayApi, query: String) : this(api, null, query)

    constructor(api: UnsplashApi, query: String) : this(null, api, query)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // A null key means the initial load, which starts at page 1.
        val page = params.key ?: FIRST_PAGE
        return try {
            val items: List<Any>
            val lastPage: Boolean
            if (pixabayApi != null) {
                val response = pixabayApi.searchPixabay(PIXABAY_KEY, query, page, PER_PAGE)
                items = response.hits
                // Pixabay reports hits, not pages. With 30 per page and totalHits 75, page 3 is
                // last, since 90 ≥ 75.
                lastPage = page * PER_PAGE >= response.totalHits
            } else {
                val response = unsplashApi!!.searchUnsplash(UNSPLASH_AUTHORIZATION, query, page, PER_PAGE)
                items = response.results
                // Unsplash reports the page count directly.
                lastPage = page >= response.totalPages
            }
            // On page 1 prevKey is null, so page 0 is never requested. An empty page also ends
            // paging, even if the totals claim more.
            LoadResult.Page(
                data = items,
                prevKey = if (page == FIRST_PAGE) null else page - 1,
                nextKey = if (items.isEmpty() || lastPage) null else page + 1
            )
        } catch (e: IOException) {
            // Only IOException and HttpException become an Error page. Any other exception
            // propagates out of load.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    /**
     * A refresh starts again at the page around the last position the list showed.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }

    companion object {
        private const val FIRST_PAGE = 1
        private const val PER_PAGE = 30

        /** Placeholder, as in PixabayApi: a real key goes here. */
        private const val PIXABAY_KEY = "YOUR_PIXABAY_API_KEY"

        /** Placeholder: a real access key goes after "Client-ID ". */
        private const val UNSPLASH_AUTHORIZATION = "Client-ID YOUR_UNSPLASH_ACCESS_KEY"
    }
}
