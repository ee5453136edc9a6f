/*
 * Provides a shared settings initializer, DEFAULT, for the remote config builder.
 */
package ai.prinolix.background.ui.utils.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/** Initializer applied to the remote config settings builder. */
class RemoteConfigSettingsInitializer : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(remoteConfigSettings: FirebaseRemoteConfigSettings.Builder) {
        // A zero interval lets every fetch reach the server instead of reusing cached values.
        remoteConfigSettings.setMinimumFetchIntervalInSeconds(0L)
    }

    companion object {
        val DEFAULT = RemoteConfigSettingsInitializer()
    }
}
