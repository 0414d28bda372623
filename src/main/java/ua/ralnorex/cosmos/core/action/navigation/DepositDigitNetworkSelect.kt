/*
 * Action for a selected crypto network item, passing its source, DIRECT by default, to NavAction
 * as navSource.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.payment.entity.CryptoNetItem

data class DepositDigitNetworkSelect(
    val item: CryptoNetItem,
    val source: NavSource = NavSource.DIRECT
) : NavAction(navSource = source)
