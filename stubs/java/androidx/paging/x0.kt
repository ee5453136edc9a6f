// Stand-in for shrunk SDK internals that ModeCollector calls: only those members.
package androidx.paging

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The shrunk start action of a multicast paging flow; it has no tracker to tell here, so it does nothing. */
class x0(val holder: y0, val completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {}
}
