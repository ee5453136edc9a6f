/*
 * Configures a kotlinx.serialization JSON builder to accept lenient input and skip unknown keys.
 */
package vyro.networklibrary.data.di

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurator : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.apply {
            isLenient = true
            ignoreUnknownKeys = true
        }
    }
}
