package ai.prinolix.background.ui.utils.config

import ai.prinolix.ads.newStrategy.builders.MultiListener
import ai.prinolix.background.ui.ps_feature.CallbackDispatcher
import android.util.Log
import androidx.emoji2.text.u
import com.airbnb.lottie.f
import com.google.android.gms.internal.ads.rp
import com.google.android.gms.tasks.Tasks
import com.google.firebase.concurrent.h
import com.google.firebase.i
import com.google.firebase.remoteconfig.b
import com.google.firebase.remoteconfig.g
import com.google.firebase.remoteconfig.internal.d
import com.google.firebase.remoteconfig.k
import org.json.JSONException
import org.json.JSONObject

class RemoteConfigLoader {

    val remoteConfig: b = i.d().c(k::class.java).b("firebase")

    init {
        val settingsBuilder = g()
        RemoteConfigSettingsInitializer.DEFAULT(settingsBuilder)
        // The values are copied from the builder after the initializer has run, so its changes
        // reach the submitted settings.
        val settings = u()
        settings.a = settingsBuilder.a
        settings.b = settingsBuilder.b
        Tasks.call(remoteConfig.c, f(4, remoteConfig, settings))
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
     * Moving the map below this block would leave it null when the loop reads it.
     */
    init {
            val mapOfStrings = HashMap<String, String>()
            for (entry in defaults.entries) {
                // ByteArray values are decoded with the platform default charset. Everything else
                // goes through toString, so true becomes "true".
                if (entry.value is ByteArray) {
                    mapOfStrings[entry.key] =
                        String(entry.value as ByteArray)
                } else {
                    mapOfStrings[entry.key] =
                        entry.value.toString()
                }
            }
            var asyncDefaults: d?
            try {
                val defaultsBuilder: rp = d.c()
                defaultsBuilder.b = JSONObject(mapOfStrings as Map<*, *>)
                asyncDefaults = defaultsBuilder.a()
            } catch (jsonException: JSONException) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "The provided defaults map could not be processed.",
                    jsonException
                )
                Tasks.forResult<Void?>(null)
                asyncDefaults = null
            }

            asyncDefaults?.let {
                remoteConfig.f.d(it)
                    .onSuccessTask(h.INSTANCE, CallbackDispatcher(28))
            }

        // This is started without waiting for the defaults task, so the two are not ordered.
        remoteConfig.b().addOnCompleteListener(MultiListener(remoteConfig, 0))
    }
}
