/*
 * Waits six seconds, then shows the interstitial if one is loaded and proceeds through the
 * completion callback. With no ad it proceeds at once.
 */
package ai.prinolix.background.activities

import ai.prinolix.ads.AdCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartAdDelayCoroutine(private val activity: StartActivity) {
    suspend fun invokeSuspend() {
        // If the calling coroutine is cancelled during this wait, nothing below runs.
        delay(6000L)
        val ad = activity.googleManager.interstitialAd
        val next = StartActivityActions(activity, 0)
        if (ad != null) {
            activity.lifecycleScope.launch(Dispatchers.Main) { InterstitialAdCoroutine(ad, activity).invoke(this) }
                .invokeOnCompletion(AdCallback(3, activity, next))
        } else next.invoke()
    }
}
