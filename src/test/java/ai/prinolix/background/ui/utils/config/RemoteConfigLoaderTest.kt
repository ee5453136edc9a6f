package ai.prinolix.background.ui.utils.config

import ai.prinolix.cipher.CipherConfig
import ai.prinolix.cipher.CipherKeys
import android.os.Looper
import com.AppContextual
import com.AppSingletonHolder
import com.ServiceProviderSwitch
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorrivel.RemoteCipherConfig
import com.lorrivel.RenderableContinuation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RemoteConfigLoaderTest {
    private val app = RuntimeEnvironment.getApplication() as AppContextual
    private val holder = app.generatedComponent() as AppSingletonHolder

    /**
     * Remote config is a process-wide singleton; clearing its defaults keeps one test's values out
     * of the next.
     */
    @After
    fun forgetDefaults() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    @Test
    fun loaderSetsItsDefaultsThenFetchesAndActivates() {
        // Getting the provider creates the loader, which sets its defaults and starts
        // fetchAndActivate.
        val config = (holder.uiConfigProvider.get() as RemoteConfigLoader).config
        // Idling runs the fetch's completion listener on the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(config.getBoolean("always_show_iap_on_start"))
        assertFalse(config.getBoolean("show_full_native_on_home_button"))
        // The fetch completed and was activated; its listener logs every key with the value in force.
        val logged = ShadowLog.getLogsForTag("RemoteConfig").single().msg
        assertTrue(logged, logged.startsWith("fetchAndActivate: ") && "show_interstitial_on_gallery_tick=true" in logged)
    }

    @Test
    fun cipherConfigHandsTheFiveRemoteKeysToTheCipher() {
        // Defaults must be in place before the cipher config reads them in applyConfig().
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(
            "cipher_algorithm" to "alg", "cipher_size" to 16, "cipher_transformation" to "mode",
            "cipher_iv" to "iv", "cipher_key" to "key"))
        val cipher = ServiceProviderSwitch<Any>(holder, 3).get() as RemoteCipherConfig

        runBlocking { cipher.applyConfig() }

        assertSame(RenderableContinuation, cipher.configFlow.value)
        // The five values reach the cipher in this order, together with the application.
        assertEquals(CipherConfig(app, "alg", 16, "mode", "iv", "key"), CipherKeys.binding.cipherConfig)
    }
}
