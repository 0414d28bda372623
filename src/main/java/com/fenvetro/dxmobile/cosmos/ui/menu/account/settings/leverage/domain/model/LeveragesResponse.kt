/*
 * Wraps the list of trading accounts that getLeverages returns.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.model

data class LeveragesResponse(
    val tradingAccounts: List<TradingAccount>
)
