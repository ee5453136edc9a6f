package ai.prinolix.background.ViewModels

import kotlinx.coroutines.flow.FlowCollector

/** The collector that EmitContinuation emits into: a flow collector of any values. */
typealias ValueCollector = FlowCollector<Any?>
