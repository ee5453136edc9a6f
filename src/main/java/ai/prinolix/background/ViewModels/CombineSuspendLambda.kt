/*
 * Implements a two-argument suspending function whose behaviour is chosen by caseIndex, with
 * captured holding what each case needs. Case 0 decides whether start-up may continue, case 1
 * keeps one of two paging values, and the remaining cases emit a transform's result into a flow
 * collector, using either a single value or a two-element array.
 */
package ai.prinolix.background.ViewModels

import androidx.paging.o0
import androidx.paging.LoadType as w0
import com.soldafen.UpdateAvailableStatus as UpdateAvailable
import com.soldafen.UpdateFailed
import com.soldafen.NoUpdateStatus as UpdateNotAvailable
import com.lorrivel.RenderableContinuation as CipherReady
import kotlinx.coroutines.flow.FlowCollector

class CombineSuspendLambda(
    val caseIndex: Int,
    val captured: Any?
) : suspend (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val target = captured as StartActivityViewModel
                val forceUpdateValue = target.updateManager.checkForceUpdate()
                // Proceeding is allowed when no update is available, or when an update is
                // available or failed but checkForceUpdate returned 0; for example,
                // UpdateAvailable with a result of 1 gives false.
                val canProceed = second is UpdateNotAvailable ||
                        (second is UpdateAvailable && forceUpdateValue == 0) ||
                        (second is UpdateFailed && forceUpdateValue == 0)
                // The result is true only when both hold, so a first value that is not CipherReady
                // blocks even when the update check passes.
                first is CipherReady && canProceed
            }
            1 -> {
                // A newer generation wins; on the same generation e0 decides for the load type.
                val previous = first as o0
                val next = second as o0
                val loadType = captured as w0

                if (next.a > previous.a || next.a >= previous.a && com.google.firebase.messaging.threads.a.e0(next.b, previous.b, loadType)) {
                    next
                } else {
                    previous
                }
            }
            2 -> {
                // Emits the transformed value into the collector.
                val collector = first as FlowCollector<Any?>
                val transform = captured as suspend (Any?) -> Any?
                collector.emit(transform(second))
                Unit
            }
            else -> {
                // Emits the transform of the two latest values into the collector.
                val collector = first as FlowCollector<Any?>
                // received must hold at least two elements; only the first two are passed to the
                // transform.
                val received = second as Array<Any?>
                val firstItem = received[0]
                val secondItem = received[1]

                val fClass = captured as suspend (Any?, Any?) -> Any?
                collector.emit(fClass.invoke(firstItem, secondItem))
                Unit
            }
        }
    }
}
