/*
 * Argument to updateLeverage: the trading account's id and its new leverage value.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.model

data class UpdateLeverageModel(
    val tradingAccountId: Long,
    val leverageValue: Int
)
