/*
 * Write side of the live bonuses state, through which raw pending bonuses enter the list.
 */
package ua.ralnorex.cosmos.ui.bonuses.live

import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO

import ua.ralnorex.cosmos.core.controller.StateEditor

interface LiveBonusesStateEditor : StateEditor {
    fun updateBonuses(bonuses: List<PendingBonusTO>)
}
