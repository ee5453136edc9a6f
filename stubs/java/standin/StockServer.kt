// Stand-in for the stock-photo APIs of the custom picker: Pixabay (https://pixabay.com/api/) and Unsplash
// (https://api.unsplash.com/search/photos), the hosts that ServiceProviderSwitch names: a small HTTP server on
// 127.0.0.1 that the tests run, searching the images shipped under stubs/images by their tags and serving them.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The hits of a query are the images named in `stubs/images/search-tags.json` that carry one of its words as a
 * tag, in the file's order, paged by `page` and `per_page`:
 * - `GET /api/?q=&page=&per_page=` answers as Pixabay: `{"total","totalHits","hits":[{"id","webformatURL","largeImageURL"}]}`,
 *   the id being the image's line in the tags file;
 * - `GET /search/photos?query=&page=&per_page=` answers as Unsplash: `{"total_pages","results":[{"id","urls":{"small","regular"}}]}`,
 *   the id being the image's name without its extension;
 * - `GET /images/<name>` serves such an image. Anything else gives 404.
 *
 * [start] listens on a free port (or the given one, to come back where the app points) and points the app at it
 * through the system properties [PIXABAY_PROPERTY] and [UNSPLASH_PROPERTY], the settings ServiceProviderSwitch reads;
 * [stop] closes the port again.
 */
object StockServer {
    const val PIXABAY_PROPERTY = "pixabay.url"
    const val UNSPLASH_PROPERTY = "unsplash.url"
    private val folder = File(System.getProperty("stubs.images", "stubs/images"))
    private var server: HttpServer? = null

    @Synchronized
    fun start(port: Int = 0): String {
        stop()
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val url = "http://127.0.0.1:${http.address.port}/"
        http.createContext("/") { exchange -> try { answer(exchange, url) } finally { exchange.close() } }
        http.start()
        server = http
        System.setProperty(PIXABAY_PROPERTY, "${url}api/")
        System.setProperty(UNSPLASH_PROPERTY, url)
        return url
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange, url: String) {
        val path = exchange.requestURI.path
        val image = File(folder, path.removePrefix("/images/"))
        // No key or client_id is read, unlike Pixabay and Unsplash, which refuse a request without
        // one.
        val params = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val page = params["page"]?.toIntOrNull() ?: 1
        // Both paths default to 20 per page, and any value passes. Unsplash itself defaults to 10,
        // and Pixabay accepts only 3 to 200.
        val perPage = params["per_page"]?.toIntOrNull() ?: 20
        when {
            path == "/api/" -> {
                val hits = hits(params["q"])
                val items = hits.drop((page - 1) * perPage).take(perPage).joinToString(",") { (line, name) ->
                    """{"id":$line,"webformatURL":"${url}images/$name","largeImageURL":"${url}images/$name"}"""
                }
                json(exchange, """{"total":${hits.size},"totalHits":${hits.size},"hits":[$items]}""")
            }
            path == "/search/photos" -> {
                val hits = hits(params["query"])
                val items = hits.drop((page - 1) * perPage).take(perPage).joinToString(",") { (_, name) ->
                    """{"id":"${name.substringBefore('.')}","urls":{"small":"${url}images/$name","regular":"${url}images/$name"}}"""
                }
                json(exchange, """{"total_pages":${(hits.size + perPage - 1) / perPage},"results":[$items]}""")
            }
            path.startsWith("/images/") && image.isFile && image.parentFile == folder -> {
                exchange.responseHeaders.add("Content-Type", "image/png")
                reply(exchange, image.readBytes())
            }
            else -> exchange.sendResponseHeaders(404, -1)
        }
    }

    /** The (line, file name) pairs of the images tagged with one of [query]'s words. */
    internal fun hits(query: String?): List<Pair<Int, String>> {
        val words = query.orEmpty().lowercase().split(' ').filter { it.isNotBlank() }.toSet()
        val tags = Json.parseToJsonElement(File(folder, "search-tags.json").readText()).jsonObject
        return tags.entries.mapIndexed { index, (name, t) -> Triple(index + 1, name, t) }
            .filter { (_, _, t) -> t.jsonArray.any { it.jsonPrimitive.content in words } }
            .map { (line, name, _) -> line to name }
    }

    private fun json(exchange: HttpExchange, body: String) {
        exchange.responseHeaders.add("Content-Type", "application/json")
        reply(exchange, body.toByteArray())
    }

    private fun reply(exchange: HttpExchange, body: ByteArray) {
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }
}
