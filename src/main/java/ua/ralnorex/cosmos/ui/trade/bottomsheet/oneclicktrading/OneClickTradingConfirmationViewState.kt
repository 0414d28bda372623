/*
 * Exposes the live data the confirmation sheet's controller uses to signal changes.
 */
package ua.ralnorex.cosmos.ui.trade.bottomsheet.oneclicktrading

import androidx.lifecycle.LiveData

import ua.ralnorex.cosmos.core.controller.ViewState

interface OneClickTradingConfirmationViewState : ViewState {
    fun getLiveData(): LiveData<*>
}
