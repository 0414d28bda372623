package ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.account

import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum

/**
 * Class that represents trading account with list of products and platform types that supports
 */
class TradingAccountInstrumentTypeItem(name: String, val accountType: TradingAccountInstrumentTypeEnum, val platformType: TradePlatformTypeEnum) : AccountTypeItem(name)
