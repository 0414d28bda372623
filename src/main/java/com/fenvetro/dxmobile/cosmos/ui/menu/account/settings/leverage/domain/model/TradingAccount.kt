/*
 * Describes one trading account for the leverage settings: its ids, currency and currency pattern,
 * platform and account types, its current leverage name and value, and the leverages it allows.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.model

import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum

data class TradingAccount(
    val id: Long,
    val platformAccountId: String,
    val currency: String,
    val tradePlatformType: TradePlatformTypeEnum,
    val tradePlatformTypeString: String,
    val tradingAccountType: AccountTypeEnum,
    val tradingAccountInstrumentType: String,
    val leverageName: String,
    val leverageValue: Int,
    val allowedLeverages: List<LeverageModel>,
    val currencyPattern: String
)
