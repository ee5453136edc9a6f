// Stand-in for shrunk SDK internals that ModeCollector calls: only those members.
package androidx.paging

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The shrunk completion action of a multicast paging flow; it has no tracker to tell here, so it does nothing. */
class w(val kind: Int, val holder: y0, val completion: Continuation<*>?) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {}
}
