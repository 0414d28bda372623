/*
 * Carries the chosen deposit method type; source defaults to NavSource.DIRECT.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.payment.entity.MethodItemType

data class ChangeDepositMethodType(
    val item: MethodItemType, val source: NavSource = NavSource.DIRECT
): NavAction(navSource = source)
