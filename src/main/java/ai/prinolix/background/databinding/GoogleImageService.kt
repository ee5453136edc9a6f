package ai.prinolix.background.databinding

import ai.prinolix.custom.data.network.api.GoogleImageApi
import kotlinx.serialization.json.Json

/**
 * The web image search service of the stock-photo picker: the search [api] and the [json] that
 * decodes each result it returns.
 */
class GoogleImageService(@JvmField val api: GoogleImageApi, @JvmField val json: Json)
