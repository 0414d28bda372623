/*
 * Holds the inputs for creating a trading account. Instrument type, currency and leverage are
 * always given, while platform type and account type may be null. The source value is passed on to
 * RequestParams.
 */
package ua.ralnorex.cosmos.request.createaccount

import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum
import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO
import ua.gartevan.cosmos.request.RequestParams

class CreateAccountParams(
    val instrumentType: TradingAccountInstrumentTypeEnum,
    val currency: CurrencyTO,
    val leverage: Long,
    val tradePlatformType: TradePlatformTypeEnum?,
    val accountType: TradingAccountTypeEnum?,
    source: Any?
) : RequestParams(source)
