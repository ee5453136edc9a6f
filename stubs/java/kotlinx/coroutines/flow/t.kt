// Stand-in for shrunk SDK internals that ModeCollector calls: only those members.
package kotlinx.coroutines.flow

/** onCompletion under its shrunk name: after [upstream] ends, runs [action] with the error it ended with, or null. */
class t(private val upstream: Flow<*>, private val action: suspend (FlowCollector<Any?>, Throwable?) -> Unit) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // Emitting here still works; kotlinx.coroutines' onCompletion throws on emits made
            // after a failure.
            action(collector, e)
            throw e
        }
        action(collector, null)
    }
}
