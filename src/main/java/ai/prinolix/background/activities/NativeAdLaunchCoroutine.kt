package ai.prinolix.background.activities

class NativeAdLaunchCoroutine(private val activity: EditActivity) {
    suspend fun invokeSuspend() {
        // The refresh loop receives this scope and stops once it is no longer active.
        kotlin.jvm.internal.p.m(activity) { NativeAdRefreshCoroutine(activity).invokeSuspend(this) }
    }
}
