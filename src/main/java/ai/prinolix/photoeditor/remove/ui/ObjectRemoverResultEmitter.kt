/*
 * Posts a Unit BooleanEvent to the given RemoveFragment's result event.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.framework.utils.BooleanEvent

internal class ObjectRemoverResultEmitter(
    private val source: RemoveFragment
) {
    fun emit() = source.resultEvent.postValue(BooleanEvent(Unit))
}
