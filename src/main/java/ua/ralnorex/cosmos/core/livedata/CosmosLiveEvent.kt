package ua.ralnorex.cosmos.core.livedata

import android.os.Looper
import androidx.lifecycle.MediatorLiveData
import ua.gartevan.cosmos.core.livedata.Event

/**
 * Live data that fires event with [Event] wrapper.
 */
open class CosmosLiveEvent<T> : MediatorLiveData<Event<out T>>() {

    /**
     * The last wrapper is kept so dispatchEventIfChanged compares against it, even while a posted
     * value is pending.
     */
    private var event: Event<T>? = null

    /**
     * Fire event with new data wrapped into [Event]
     */
    fun dispatchEvent(item: T): Boolean {
        // Each call makes a new wrapper, even for an equal item.
        Event(item).let {
            event = it
            if (Looper.myLooper() == Looper.getMainLooper()) {
                value = it
            } else {
                postValue(it)
            }
        }
        return true
    }

    /**
     * Check if event value differs from which stored in [event]
     * and if so - emit it through [dispatchEvent]
     * @return true if event has changed value
     */
    fun dispatchEventIfChanged(item: T): Boolean =
        if (event?.peekContent() == item) false else dispatchEvent(item)
}
