/*
 * Carries the chosen currency item; source defaults to NavSource.DIRECT.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.payment.entity.CurrencyItem

data class CloseDepositPaymentCurrency(
    val item: CurrencyItem, val source: NavSource = NavSource.DIRECT
): NavAction(navSource = source)
