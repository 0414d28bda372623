/*
 * Describes one trading account as Gson reads it from JSON. It holds identifiers, the currency and
 * platform and type strings, the current leverage by name and value, and the list of leverage
 * options allowed for that account.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializing this class also serializes the nested LeverageDto list, which is Serializable too.
 */
data class TradingAccountDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("platformAccountId")
    val platformAccountId: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("tradePlatformType")
    val tradePlatformType: String,
    @SerializedName("tradingAccountType")
    val tradingAccountType: String,
    @SerializedName("tradingAccountInstrumentType")
    val tradingAccountInstrumentType: String,
    @SerializedName("leverageName")
    val leverageName: String,
    @SerializedName("leverageValue")
    val leverageValue: Int,
    @SerializedName("allowedLeverages")
    val allowedLeverages: List<LeverageDto>,
    @SerializedName("currencyPattern")
    val currencyPattern: String
) : Serializable
