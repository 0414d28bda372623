/*
 * Observable state for the snapshot sheet. It holds the tips visibility, the snapshot item list
 * and the add funds button visibility.
 */
package ua.ralnorex.cosmos.ui.trade.bottomsheet

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.ui.trade.adapter.AccountSnapshotItem

interface AccountSnapshotViewState : ViewState {
    val visibility: LiveData<Boolean>
    val snapshotItems: LiveData<List<AccountSnapshotItem>>
    val rootVisible: LiveData<Boolean>
}
