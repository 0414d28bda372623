/*
 * Publishes bottom navigation visibility as Event-wrapped booleans, starting with true; each
 * setVisibility call dispatches a new Event on the same live data.
 */
package ua.ralnorex.cosmos.data.managers

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.gartevan.cosmos.core.livedata.Event

class BottomNavigationManager {

    private val _visibilityEvent = CosmosLiveData(Event(true))

    val visibilityEvent get() = _visibilityEvent

    fun setVisibility(visibility: Boolean) {
        _visibilityEvent.dispatchValue(Event(visibility))
    }
}
