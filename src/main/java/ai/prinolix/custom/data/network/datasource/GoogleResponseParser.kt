/*
 * Turns a raw search response body into a list of GoogleImage values. The body is read as a string
 * and parsed as HTML with Jsoup. The text of each matching element is then decoded as JSON and
 * mapped to an image.
 */
package ai.prinolix.custom.data.network.datasource

import ai.prinolix.background.databinding.GoogleImageService
import ai.prinolix.custom.data.network.models.google.GoogleImage
import ai.prinolix.custom.data.network.models.google.GsearchResponse
import okhttp3.ResponseBody
import org.jsoup.Jsoup

internal class GoogleResponseParser(
    private val parser: GoogleImageService,
    faceFilter: Boolean
) : (ResponseBody) -> List<GoogleImage> {

    override fun invoke(response: ResponseBody): List<GoogleImage> {
        // An OkHttp body can be read only once, so this string is the single read of the response.
        val string = response.string()
        val document = Jsoup.parse(string)
        val parsed = mutableListOf<GoogleImage>()
        // the text of each .rg_meta element is a JSON search result
        for (img in document.select("body").select(".rg_meta")) {
            val googleResponse = parser.json.decodeFromString(GsearchResponse.serializer(), img.text())
            val image = googleResponse.toGoogleImage()
            // Results that map to null are dropped, so the list can be shorter than the element
            // count, or empty.
            if (image != null) parsed.add(image)
        }

        return parsed
    }
}
