/*
 * Read-only state the completed-bonuses list observes: the current bonus rows as LiveData.
 */
package ua.ralnorex.cosmos.ui.bonuses.completed

import androidx.lifecycle.LiveData

import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem

interface CompletedBonusesViewState : ViewState {
    val bonuses: LiveData<List<CosmosInfoItem>>
}
