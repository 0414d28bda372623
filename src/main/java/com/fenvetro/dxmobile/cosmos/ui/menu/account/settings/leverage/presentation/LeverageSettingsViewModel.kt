package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.presentation

import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.model.LeverageModel
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.model.TradingAccount
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.myaccounts.isMTAccount

// The platform type prefix is shown only for MT accounts
private val TradingAccount.title: String
    get() {
        val builder = StringBuilder()
        tradePlatformTypeString.takeIf { isMTAccount(tradePlatformType) }?.let {
            builder.append("$it - ")
        }
        // For example, instrument type CFD, currency USD and id 1001 give "CFD - USD - 1001", with
        // the platform prefix first for MT accounts.
        return builder.append("$tradingAccountInstrumentType - ")
            .append("$currency - ")
            .append(platformAccountId)
            .toString()
    }

private val AccountTypeEnum.titleResId: Int
    get() = if (this == AccountTypeEnum.REAL_ACCOUNT) R.string.account_type_real else R.string.account_type_other

private fun LeverageModel?.matches(account: TradingAccount): Boolean {
    // A null leverage never matches, and both name and value must be equal.
    if (this == null) return false
    return name == account.leverageName && value == account.leverageValue
}
