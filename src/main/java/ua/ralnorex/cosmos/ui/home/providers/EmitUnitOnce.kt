/*
 * Emits a single Unit into the receiving collector as a one-shot signal.
 */
package ua.ralnorex.cosmos.ui.home.providers

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Unit>.emitUnitOnce() {
    emit(Unit)
}
