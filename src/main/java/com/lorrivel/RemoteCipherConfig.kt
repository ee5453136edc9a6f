package com.lorrivel

import ai.prinolix.background.databinding.BackgroundBinding
import ai.prinolix.cipher.CipherConfig
import ai.prinolix.cipher.CipherKeys
import android.content.Context
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await

/**
 * Holds the cipher settings read from Firebase Remote Config and reports load progress through
 * configFlow, which starts as LoadingState.
 */
class RemoteCipherConfig(applicationContext: Context) {

    private val context = applicationContext
    private val configState = MutableStateFlow<ResultState>(LoadingState)
    val configFlow = configState.asStateFlow()

    private val remoteConfig = Firebase.remoteConfig

    suspend fun fetchConfig(): CipherConfig {
        remoteConfig.run {
            // Fetch and activate only when no cipher values are available yet
            if (getString("cipher_algorithm") == "") {
                // A minimum fetch interval of 0 bypasses the fetch cache, so this always requests
                // fresh values.
                fetch(0).await()
                activate().await()
            }
        }
        return remoteConfig.let { config ->
            CipherConfig(
                context = context,
                algorithm = config.getString("cipher_algorithm"),
                size = config.getDouble("cipher_size").toInt(),
                transformation = config.getString("cipher_transformation"),
                iv = config.getString("cipher_iv"),
                key = config.getString("cipher_key"),
            )
        }
    }

    suspend fun applyConfig() {
        // Once the binding is in place, later calls do nothing; after an error, a call retries.
        if (configState.value == RenderableContinuation) return
        try {
            CipherKeys.binding = BackgroundBinding(fetchConfig())
            configState.value = RenderableContinuation
        } catch (error: Throwable) {
            configState.value = ErrorState(error)
        }
    }
}
