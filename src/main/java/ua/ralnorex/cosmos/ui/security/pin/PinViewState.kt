/*
 * Read-only face of the PIN screen: LiveData for input, remaining tries and one-shot result and
 * message events, plus values fixed per PinState.
 */
package ua.ralnorex.cosmos.ui.security.pin

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.gartevan.cosmos.core.livedata.Event

interface PinViewState :
    ViewState {
    val pinInput: LiveData<String>
    val resultEvent: LiveData<Event<Boolean>>
    val attempts: LiveData<Int>
    val messageEvent: LiveData<Event<Int>>
    val subtitleRes: Int
    val titleRes: Int
    val isCancellable: Boolean
    val nextState: PinState?
}
