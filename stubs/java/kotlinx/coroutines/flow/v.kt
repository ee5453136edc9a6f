// Stand-in for shrunk SDK internals that ModeCollector calls: only those members.
package kotlinx.coroutines.flow

/** onStart under its shrunk name: runs [action] on the collector, then collects [upstream] into it. */
class v(private val action: suspend (FlowCollector<Any?>) -> Unit, private val upstream: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        action(collector)
        upstream.collect(collector)
    }
}
