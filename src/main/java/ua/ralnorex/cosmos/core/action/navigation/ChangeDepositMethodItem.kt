/*
 * Carries the chosen deposit method item; source defaults to NavSource.DIRECT.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.payment.entity.MethodItem

data class ChangeDepositMethodItem(
    val item: MethodItem, val source: NavSource = NavSource.DIRECT
): NavAction(navSource = source)
