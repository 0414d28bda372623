package ua.gartevan.cosmos.data.managers

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * App-wide holder of whether monetary amounts are shown or hidden (shown by default).
 */
@StabilityInferred(parameters = 0)
object AmountDisplayManager {
	private val visibilityState = MutableStateFlow(true)

	val visibility: StateFlow<Boolean> = visibilityState.asStateFlow()

	fun toggleVisibility() {
		// Each call flips the state, and collectors receive the new value.
		visibilityState.value = !visibilityState.value
	}
}
