/*
 * Read side of the live bonuses state: the list items the adapter displays.
 */
package ua.ralnorex.cosmos.ui.bonuses.live

import androidx.lifecycle.LiveData

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.controller.ViewState

interface LiveBonusesViewState : ViewState {
    val bonuses: LiveData<List<CosmosInfoItem>>
}
