// Stand-in for Google image search (https://www.google.com/search?tbm=isch…, the host that the gsearch Injector
// names): a small HTTP server on 127.0.0.1 that the tests run, answering with the images shipped under stubs/images.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

/**
 * `GET /search?…&q=<query>` answers with a results page in the format the app's Jsoup parser reads: one
 * `<div class="rg_meta">` a hit, holding `{"id","ou","tu","ow","oh"}`. The hits are the images named in
 * `stubs/images/search-tags.json` that carry one of the query's words as a tag, in the file's order.
 * `GET /images/<name>` serves such an image. Anything else gives 404.
 *
 * [start] listens on the given port (a free one by default) and points the app at it through the system property [URL_PROPERTY], the one
 * setting the gsearch Injector reads; [stop] closes the port again.
 */
object SearchServer {
    const val URL_PROPERTY = "gsearch.url"
    private val folder = File(System.getProperty("stubs.images", "stubs/images"))
    private var server: HttpServer? = null

    /** The raw query string of the last search request since the last start, or null. */
    @Volatile var lastSearch: String? = null
        private set

    @Synchronized
    fun start(port: Int = 0): String {
        stop()
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val url = "http://127.0.0.1:${http.address.port}/"
        http.createContext("/") { exchange -> try { answer(exchange, url) } finally { exchange.close() } }
        http.start()
        server = http
        lastSearch = null
        System.setProperty(URL_PROPERTY, url)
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
        when {
            path == "/search" -> search(exchange, url)
            path.startsWith("/images/") && image.isFile && image.parentFile == folder -> {
                exchange.responseHeaders.add("Content-Type", "image/png")
                reply(exchange, image.readBytes())
            }
            else -> exchange.sendResponseHeaders(404, -1)
        }
    }

    private fun search(exchange: HttpExchange, url: String) {
        val raw = exchange.requestURI.rawQuery.orEmpty()
        lastSearch = raw
        val query = raw.split('&').firstOrNull { it.startsWith("q=") }?.let { URLDecoder.decode(it.substring(2), "UTF-8") }
        val hits = StockServer.hits(query).joinToString("") { (_, it) ->
            val size = ImageIO.read(File(folder, it))
            """<div class="rg_meta">{"id":"$it","ou":"${url}images/$it","tu":"${url}images/$it",""" +
                """"ow":"${size.width}","oh":"${size.height}"}</div>"""
        }
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        reply(exchange, "<html><body>$hits</body></html>".toByteArray())
    }

    private fun reply(exchange: HttpExchange, body: ByteArray) {
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }
}
