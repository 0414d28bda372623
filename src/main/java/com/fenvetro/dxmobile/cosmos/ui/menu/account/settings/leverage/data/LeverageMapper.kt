/*
 * Converts the leverages response from the network layer into domain models. The public map sends
 * each trading account, and each of its allowed leverages, through the private helpers. Along the
 * way, platform and account-type strings become enums.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data

import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.model.LeverageDto
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.model.LeveragesResponseDto
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.model.TradingAccountDto
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.model.LeverageModel
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.model.LeveragesResponse
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.model.TradingAccount

internal class LeverageMapper {

    /**
     * The dto's cosmosValue becomes the model's multiplier, while name and value pass through
     * unchanged.
     */
    private fun mapLeverageModel(dto: LeverageDto) =
        LeverageModel(name = dto.name, value = dto.value, multiplier = dto.cosmosValue)

    /**
     * Platform and account-type strings are matched exactly and case-sensitively, so "mt5" or any
     * unlisted value becomes UNDEFINED; the raw platform string is still kept in
     * tradePlatformTypeString.
     */
    private fun mapTradingAccount(dto: TradingAccountDto) = TradingAccount(
        id = dto.id,
        platformAccountId = dto.platformAccountId,
        currency = dto.currency,
        tradePlatformType = when (dto.tradePlatformType) {
            "MT4" -> TradePlatformTypeEnum.MT4
            "MT5" -> TradePlatformTypeEnum.MT5
            "SAXO" -> TradePlatformTypeEnum.SAXO
            "COSMOS" -> TradePlatformTypeEnum.COSMOS
            else -> TradePlatformTypeEnum.UNDEFINED
        },
        tradePlatformTypeString = dto.tradePlatformType,
        tradingAccountType = when (dto.tradingAccountType) {
            "REAL" -> AccountTypeEnum.REAL_ACCOUNT
            "DEMO" -> AccountTypeEnum.DEMO_ACCOUNT
            else -> AccountTypeEnum.UNDEFINED
        },
        tradingAccountInstrumentType = dto.tradingAccountInstrumentType,
        leverageName = dto.leverageName,
        leverageValue = dto.leverageValue,
        allowedLeverages = dto.allowedLeverages.map(::mapLeverageModel),
        currencyPattern = dto.currencyPattern,
    )

    /**
     * A null response or a null account list yields a LeveragesResponse with an empty list rather
     * than failing.
     */
    fun map(dto: LeveragesResponseDto?): LeveragesResponse = LeveragesResponse(
        dto?.tradingAccounts.orEmpty().map(::mapTradingAccount)
    )
}
