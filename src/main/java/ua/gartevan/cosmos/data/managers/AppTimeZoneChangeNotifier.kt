package ua.gartevan.cosmos.data.managers

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

import ua.gartevan.cosmos.core.livedata.Event

/**
 * Notifies that the app-wide time zone changed, both as a [Flow] and as one-shot [Event]s in
 * [changeLiveData].
 */
@StabilityInferred(parameters = 0)
class AppTimeZoneChangeNotifier {

	/**
	 * A counter is used because StateFlow skips equal values. Every notifyChange produces a new
	 * value, so every call emits.
	 */
	private val changeCounter = MutableStateFlow(0L)

	private val changeCounterState: StateFlow<Long> = changeCounter.asStateFlow()

	// The initial counter value is skipped so only real changes are emitted
	val changeEvents: Flow<Unit> = changeCounterState.drop(1).map { }

	/**
	 * Each change is wrapped in a fresh Event so every observer can consume it once.
	 */
	val changeLiveData: LiveData<Event<Unit>> = changeEvents.map { Event(Unit) }.asLiveData()

	fun notifyChange() {
		changeCounter.value = changeCounter.value + 1L
	}

}
