package ai.prinolix.background.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Used as a suspending block; the scope argument is ignored because repeatOnLifecycle opens its
 * own scope for each start.
 */
class HomeActivityCoroutine(private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The native ad refreshes while Home is started and stops when it is not.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { NativeAdRefreshJob(activity).run(this) }
    }
}
