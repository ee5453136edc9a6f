package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.framework.utils.BooleanEvent
import androidx.lifecycle.Observer

/**
 * Hands each [BooleanEvent]'s value to [onEventUnhandledContent] once; null and handled events are
 * skipped.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<BooleanEvent<T>?> {
    override fun onChanged(value: BooleanEvent<T>?) {
        // A null value and an already handled event both end the chain without calling back.
        value?.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
