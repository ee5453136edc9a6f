package ai.prinolix.background.ui.home

import kotlin.jvm.internal.p
import kotlinx.coroutines.CoroutineScope

class HomeActivityCoroutine(private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        p.m(activity, HomeActivityTask(activity, null))
    }
}
