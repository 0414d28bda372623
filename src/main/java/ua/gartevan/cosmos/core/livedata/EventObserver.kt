/*
 * Passes an Event's content to the callback on its first read only; later deliveries and null
 * content are skipped.
 */
package ua.gartevan.cosmos.core.livedata

import androidx.lifecycle.Observer

class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>) {
        event.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
