package ai.prinolix.ads.ui

import kotlinx.serialization.json.Json

/**
 * The Json that the network sources share.
 */
object JsonProvider {
    @JvmStatic
    fun provideJson(): Json = SerializersModuleProvider.createJsonModule()
}
