package ai.prinolix.background.ui.utils.config

import ai.prinolix.ads.newStrategy.builders.MultiListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigLoader {

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /** The remote config, under the name the screens read. */
    val config: FirebaseRemoteConfig
        get() = remoteConfig

    init {
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        RemoteConfigSettingsInitializer.DEFAULT(settingsBuilder)
        // The settings are built after the initializer has run, so its changes reach them.
        remoteConfig.setConfigSettingsAsync(settingsBuilder.build())
    }

    val defaults: Map<String, Any> = mapOf(
        "always_show_iap_on_start" to true,
        "enable_iap_cross" to false,
        "show_interstitial_on_gallery_tick" to true,
        "show_full_native_on_gallery_tick" to false,
        "show_interstitial_on_home_camera_gallery_button" to true,
        "show_full_native_on_home_button" to false
    )

    /**
     * Kotlin runs initializers in the order they are written, so defaults is already set here.
     * Moving the map below this block would leave it null when setDefaultsAsync reads it.
     */
    init {
        remoteConfig.setDefaultsAsync(defaults)

        // This is started without waiting for the defaults task, so the two are not ordered.
        remoteConfig.fetchAndActivate().addOnCompleteListener(MultiListener(remoteConfig, 0) as com.google.android.gms.tasks.OnCompleteListener<Boolean>)
    }
}
