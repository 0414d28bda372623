package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawMethodItem

/**
 * Toggles the selection of a withdrawal method.
 */
data class WithdrawMethodSelectChange(val item: WithdrawMethodItem) : NavAction()
