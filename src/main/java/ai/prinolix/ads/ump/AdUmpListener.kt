package ai.prinolix.ads.ump

import android.app.Activity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation

/**
 * Listener shared by several call sites; [kind] selects the role.
 * Kind 0: consent update succeeded ([host] is the ConsentManager, [adapter] the activity,
 * [recyclerView] the callback that starts the ads). Kind 10: the Remote Config fetch that waits
 * for the installation id and token ([adapter] and [recyclerView]). Kind 12: the font list's click
 * target ([host] the text editor, [adapter] the font adapter, [recyclerView] the list).
 */
class AdUmpListener(
    @JvmField val kind: Int,
    @JvmField val host: Any?,
    @JvmField val adapter: Any?,
    @JvmField val recyclerView: Any?
) : ConsentInformation.OnConsentInfoUpdateSuccessListener, Continuation<Any?, Task<Any?>> {

    override fun onConsentInfoUpdateSuccess() {
        val consentManager = host as ConsentManager
        // The cast only checks that adapter is an Activity; anything else throws
        // ClassCastException.
        adapter as Activity
        // When consent does not allow ad requests, the start callback is never invoked and nothing
        // else happens.
        if (consentManager.consentInformation.canRequestAds()) {
            (recyclerView as () -> Any?).invoke()
        }
    }

    /**
     * Kind 10: the fetch itself. The Remote Config stand-in has no backend, so the fetch completes
     * at once with nothing new.
     */
    override fun then(task: Task<Any?>): Task<Any?> = Tasks.forResult(null)
}
