/*
 * Emits a single null value into the given collector.
 */
package ai.prinolix.background.ViewModels

internal suspend fun EmitContinuation(c: ValueCollector) {
    c.emit(null)
}
