/*
 * Action for a selected deposit item, passing its source, DIRECT by default, to NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.payment.entity.DepositItem

data class DepositAmountItemSelect(
    val item: DepositItem,
    val source: NavSource = NavSource.DIRECT
) : NavAction(navSource = source)
