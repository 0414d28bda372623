package ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.account

import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum

/**
 * Class that represents trading account
 */
class TradingAccountTypeItem(name: String, val accountType: TradingAccountTypeEnum) : AccountTypeItem(name)
