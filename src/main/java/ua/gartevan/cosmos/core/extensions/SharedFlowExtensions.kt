/*
 * Mirrors a flow into a MutableStateFlow that starts at initialValue and is updated by a coroutine
 * launched in scope until that scope ends.
 */
package ua.gartevan.cosmos.core.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

fun <T> Flow<T>.mutableStateIn(
    scope: CoroutineScope,
    initialValue: T
): MutableStateFlow<T> {
    val state = MutableStateFlow(initialValue)
    scope.launch {
        this@mutableStateIn.collect(state)
    }
    return state
}
