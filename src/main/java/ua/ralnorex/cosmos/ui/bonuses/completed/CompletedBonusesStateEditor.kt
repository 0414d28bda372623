/*
 * Write side of the completed-bonuses state, fed by the fragment with each list from the shared
 * view model.
 */
package ua.ralnorex.cosmos.ui.bonuses.completed

import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO

import ua.ralnorex.cosmos.core.controller.StateEditor

interface CompletedBonusesStateEditor : StateEditor {

    fun submitBonuses(bonuses: List<PendingBonusTO>)
}
