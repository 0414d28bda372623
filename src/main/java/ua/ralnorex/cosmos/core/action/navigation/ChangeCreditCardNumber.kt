/*
 * Carries the chosen card number item; source defaults to NavSource.DIRECT.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.payment.entity.CardNumberItem

data class ChangeCreditCardNumber(
    val item: CardNumberItem, val source: NavSource = NavSource.DIRECT
): NavAction(navSource = source)
