/*
 * The state the switch-accounts dialog observes: its list of account rows and an event that closes
 * the dialog.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bottomsheet

import androidx.lifecycle.LiveData
import ua.gartevan.cosmos.core.livedata.Event

import ua.ralnorex.cosmos.core.controller.ViewState

interface SwitchAccountViewState : ViewState {
    val accountItems: LiveData<List<SwitchAccountsItem>>
    val dismissEvent: LiveData<Event<Unit>>
}
