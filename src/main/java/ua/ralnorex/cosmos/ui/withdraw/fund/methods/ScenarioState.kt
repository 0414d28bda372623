package ua.ralnorex.cosmos.ui.withdraw.fund.methods

/**
 * Allocation state per method, keyed by the method id.
 */
internal data class ScenarioState(
    val states: Map<String, ItemAllocationState>,
    val addNewMethod: Boolean
)
