// Stand-in for the inference server (the segmentation API that BaseUrlProvider names as
// https://inference.example/): a small HTTP server on 127.0.0.1 that the start command and the tests run.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import kotlin.math.abs

/**
 * Answers `POST /object_segmentation` (multipart/form-data, the picture in the part named `image`)
 * with a PNG mask of the picture's size, computed from it: the background colour is the mean of the
 * border pixels, and a pixel is white (the subject) when one of its channels differs from that
 * colour by more than [THRESHOLD], black otherwise. No image part gives 400, a part that is no
 * readable image 415, another model 404.
 *
 * Answers `POST /object_removal` (parts `image` and `mask`) with a PNG of the picture in which every
 * pixel under the mask (a bright mask pixel) takes the mean colour of the unmasked pixels that border
 * the masked ones; a missing part gives 400.
 *
 * [start] listens on a free port and points the app at it through the system property
 * [URL_PROPERTY], the one setting BaseUrlProvider reads; [stop] closes the port again.
 */
object InferenceServer {
    const val URL_PROPERTY = "inference.url"
    private const val THRESHOLD = 48
    private var server: HttpServer? = null

    /** The number of segmentation requests answered since the last start. */
    @Volatile var requests = 0
        private set

    @Synchronized
    fun start(): String {
        stop()
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
        http.start()
        server = http
        requests = 0
        val url = "http://127.0.0.1:${http.address.port}/"
        System.setProperty(URL_PROPERTY, url)
        return url
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod != "POST" || (path != "/object_segmentation" && path != "/object_removal")) {
            return reply(exchange, 404, ByteArray(0))
        }
        requests++
        val boundary = exchange.requestHeaders.getFirst("Content-Type")
            ?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        val body = exchange.requestBody.readBytes()
        val image = part(body, boundary, "image")
            ?: return reply(exchange, 400, "No image provided".toByteArray())
        val picture = ImageIO.read(ByteArrayInputStream(image))
            ?: return reply(exchange, 415, "Invalid image extension".toByteArray())
        val result = if (path == "/object_segmentation") mask(picture) else {
            val maskPart = part(body, boundary, "mask") ?: return reply(exchange, 400, "No mask provided".toByteArray())
            val marks = ImageIO.read(ByteArrayInputStream(maskPart))
                ?: return reply(exchange, 415, "Invalid image extension".toByteArray())
            fill(picture, marks)
        }
        val png = ByteArrayOutputStream().also { ImageIO.write(result, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        reply(exchange, 200, png)
    }

    private fun reply(exchange: HttpExchange, code: Int, body: ByteArray) {
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.write(body)
    }

    /** The content of the form-data part with the given name, or null. */
    private fun part(body: ByteArray, boundary: String, name: String): ByteArray? {
        if (boundary.isEmpty()) return null
        val text = String(body, Charsets.ISO_8859_1)
        for (chunk in text.split("--$boundary")) {
            val headerEnd = chunk.indexOf("\r\n\r\n")
            if (headerEnd < 0 || !chunk.substring(0, headerEnd).contains("name=\"$name\"")) continue
            return chunk.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        return null
    }

    private fun mask(picture: BufferedImage): BufferedImage {
        val width = picture.width
        val height = picture.height
        var r = 0L; var g = 0L; var b = 0L; var n = 0L
        for (y in 0 until height) for (x in 0 until width) {
            if (y != 0 && y != height - 1 && x != 0 && x != width - 1) continue
            val c = picture.getRGB(x, y)
            r += c shr 16 and 0xff; g += c shr 8 and 0xff; b += c and 0xff; n++
        }
        val br = (r / n).toInt(); val bg = (g / n).toInt(); val bb = (b / n).toInt()
        val out = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until height) for (x in 0 until width) {
            val c = picture.getRGB(x, y)
            val subject = abs((c shr 16 and 0xff) - br) > THRESHOLD || abs((c shr 8 and 0xff) - bg) > THRESHOLD ||
                abs((c and 0xff) - bb) > THRESHOLD
            out.setRGB(x, y, if (subject) 0xffffff else 0)
        }
        return out
    }

    /** [picture] with the pixels that [marks] covers (scaled to its size) set to the mean of the unmasked pixels beside them. */
    private fun fill(picture: BufferedImage, marks: BufferedImage): BufferedImage {
        val width = picture.width
        val height = picture.height
        fun masked(x: Int, y: Int): Boolean {
            val c = marks.getRGB(x * marks.width / width, y * marks.height / height)
            return (c ushr 24) > 127 && ((c shr 16 and 0xff) + (c shr 8 and 0xff) + (c and 0xff)) > 381
        }
        var r = 0L; var g = 0L; var b = 0L; var n = 0L
        for (y in 0 until height) for (x in 0 until width) {
            if (masked(x, y)) continue
            val beside = (x > 0 && masked(x - 1, y)) || (x < width - 1 && masked(x + 1, y)) ||
                (y > 0 && masked(x, y - 1)) || (y < height - 1 && masked(x, y + 1))
            if (!beside) continue
            val c = picture.getRGB(x, y)
            r += c shr 16 and 0xff; g += c shr 8 and 0xff; b += c and 0xff; n++
        }
        val out = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val fillColour = if (n == 0L) 0 else ((r / n).toInt() shl 16) or ((g / n).toInt() shl 8) or (b / n).toInt()
        for (y in 0 until height) for (x in 0 until width) {
            out.setRGB(x, y, if (masked(x, y)) fillColour else picture.getRGB(x, y))
        }
        return out
    }
}
