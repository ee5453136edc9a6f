package ai.prinolix.background.ui.utils.config

import com.google.firebase.remoteconfig.g

/** Initializer applied to the remote config settings builder. */
class RemoteConfigSettingsInitializer : (g) -> Unit {
    override fun invoke(remoteConfigSettings: g) {
        remoteConfigSettings.b = 0L
    }

    companion object {
        /**
         * Holds no state, so every loader shares this one instance.
         */
        val DEFAULT = RemoteConfigSettingsInitializer()
    }
}
