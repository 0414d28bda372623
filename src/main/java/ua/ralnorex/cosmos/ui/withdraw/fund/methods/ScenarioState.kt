package ua.ralnorex.cosmos.ui.withdraw.fund.methods

import java.math.BigDecimal

/**
 * BigDecimal keys compare by scale too, so 1.0 and 1.00 are separate entries.
 */
internal data class ScenarioState(
    val states: Map<BigDecimal, ItemAllocationState>,
    val addNewMethod: Boolean
)
