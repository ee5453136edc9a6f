package ai.prinolix.gsearch.factories

import ai.prinolix.gsearch.utils.getStringOrThrow
import android.os.Bundle
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Serializable so the settings travel as one JSON string in fragment arguments. Fields missing
 * from that JSON decode to these defaults.
 */
@Serializable
class GsearchSettings(
    val isDebugApp: Boolean = false,
    val defaultSearchQuery: String = "Celebrities",
    val filterFaces: Boolean = false,
    val noOfColumns: Int = 2,
    val showAds: Boolean = true,
    val nativeAdUnitId: String = "",
    val itemPremium: Int = 0
) {

    /**
     * Convert this [GsearchSettings] object to a [Bundle].
     *
     * @return A [Bundle] containing the serialized JSON data of this [GsearchSettings] object.
     */
    fun toBundle(): Bundle = Bundle().also {
        // The default Json omits values equal to their defaults, so decoding depends on these same
        // defaults.
        it.putString(ARGS_GSEARCH_SETTINGS_KEY, Json.encodeToString(this))
    }

    companion object {

        /**
         * toBundle and fromBundle must share this key.
         */
        private const val ARGS_GSEARCH_SETTINGS_KEY = "ARGS_GSEARCH_SETTINGS_KEY"

        /**
         * Create a new instance of [GsearchSettings] from the given [bundle].
         *
         * @param bundle The bundle containing the serialized JSON data of a [GsearchSettings] object.
         * @return A new instance of [GsearchSettings] created from the given [bundle].
         */
        fun fromBundle(bundle: Bundle): GsearchSettings =
            Json.decodeFromString(bundle.getStringOrThrow(ARGS_GSEARCH_SETTINGS_KEY))
    }
}
