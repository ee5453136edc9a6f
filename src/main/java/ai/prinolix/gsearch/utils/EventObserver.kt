package ai.prinolix.gsearch.utils

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 * @param onEventUnhandledContent Callback to be run upon [Event] content that has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>?> {
    /**
     * Each event's content reaches the callback at most once; null events and handled ones are
     * ignored.
     */
    override fun onChanged(event: Event<out T>?) {
        event?.getContentIfNotHandled()?.let { result ->
            onEventUnhandledContent(result)
        }
    }
}
