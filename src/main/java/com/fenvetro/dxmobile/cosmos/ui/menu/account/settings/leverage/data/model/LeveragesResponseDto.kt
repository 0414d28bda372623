/*
 * Wraps a Gson-parsed response of leverage options and trading accounts.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * An absent key leaves null here, since Gson bypasses Kotlin null checks.
 */
data class LeveragesResponseDto(
    @SerializedName("leverages")
    val leverages: List<LeverageDto>,
    @SerializedName("tradingAccounts")
    val tradingAccounts: List<TradingAccountDto>
) : Serializable
