/*
 * Account-switch navigation action; the id and type may be null, and the mutable onSwitchComplete
 * lambda returns an optional follow-up NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum

data class SwitchAccount(
    val accountId: String?,
    val accountType: TradingAccountTypeEnum?,
    var onSwitchComplete: (() -> NavAction?)? = null
) : NavAction()
