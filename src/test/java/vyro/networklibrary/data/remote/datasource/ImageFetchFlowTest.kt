/*
 * Tests that ImageFetchFlow emits Loading first and then a single Valid or Invalid result when it
 * downloads a file through the real Retrofit and repository stack. A MockWebServer serves the
 * bytes or the error, and a closed local port simulates having no network. The flow wraps the
 * repository and a bound call that carries the full file URL. Each test collects the whole flow,
 * so index 0 is always Loading and index 1 the result.
 */
package vyro.networklibrary.data.remote.datasource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import vyro.networklibrary.data.remote.api.ImageApi
import vyro.networklibrary.data.remote.datasource.filteredimage.FetchFilteredImageCall
import vyro.networklibrary.data.remote.datasource.filteredimage.FilteredImageRepository
import vyro.networklibrary.data.remote.models.Invalid
import vyro.networklibrary.data.remote.models.Loading
import vyro.networklibrary.data.remote.models.ResultState
import vyro.networklibrary.data.remote.models.Valid

class ImageFetchFlowTest {
    /**
     * The server starts on its first url() call and is shut down after each test.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    private fun flow(url: String): Flow<ResultState> {
        // No converter factory is added, so the response body arrives as a raw
        // okhttp3.ResponseBody; the full URL passed to the call decides where the request goes.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ImageApi::class.java)
        val repository = FilteredImageRepository(api)
        return ImageFetchFlow(repository, FetchFilteredImageCall(repository, url)::invoke)
    }

    /**
     * Blocks until the flow completes and returns every emitted state in order.
     */
    private fun fetch(url: String) = runBlocking { flow(url).toList() }

    @Test
    fun zipIsFetchedAfterLoading() {
        server.enqueue(MockResponse().setBody("PK-zip"))

        val states = fetch(server.url("/filters/a.zip").toString())

        assertTrue(states[0] is Loading)
        val body = (states[1] as Valid).data as okhttp3.ResponseBody
        assertArrayEquals("PK-zip".toByteArray(), body.bytes())
        assertEquals("/filters/a.zip", server.takeRequest().path)
        // A collector that stops at the first result gets that result.
        server.enqueue(MockResponse().setBody("PK-zip"))
        // first stops collecting after the first non-Loading state; here it must be Valid.
        assertTrue(runBlocking { flow(server.url("/filters/a.zip").toString()).first { it !is Loading } } is Valid)
    }

    @Test
    fun missingFileAndNoServerEndInvalid() {
        // A 404 must give Invalid, not Valid with an error body.
        server.enqueue(MockResponse().setResponseCode(404))
        assertTrue(fetch(server.url("/filters/none.zip").toString())[1] is Invalid)

        // Binds port 0 to get a free local port and closes it at once, so nothing listens there
        // and the connection is refused.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        assertEquals("Network not available.", (fetch("http://127.0.0.1:$closedPort/a.zip")[1] as Invalid).message)
    }
}
