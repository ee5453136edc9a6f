/*
 * Coroutine body that suspends until the start activity's lifecycle is at least RESUMED and then
 * runs block, without using the scope argument.
 */
package ai.prinolix.background.activities

import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope

class LifecycleResumeCoroutine(
    val activity: StartActivity,
    val block: () -> Unit

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.lifecycle.withResumed {
            block()
        }
    }
}
