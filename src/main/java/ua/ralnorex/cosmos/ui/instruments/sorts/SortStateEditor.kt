/*
 * Write side of the sort screen, which receives the toggled sort direction.
 */
package ua.ralnorex.cosmos.ui.instruments.sorts

import com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum
import ua.ralnorex.cosmos.core.controller.StateEditor

interface SortStateEditor : StateEditor {
    fun updateDirection(dir: SortInstrumentDirectionEnum)
}
