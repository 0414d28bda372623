/*
 * Gson model of one withdrawal request, with each property read from the JSON key in its
 * SerializedName annotation.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.domain

import com.google.gson.annotations.SerializedName

data class WithdrawalRequestModel(
    @SerializedName("requestId") val requestId: Long,
    @SerializedName("creationDate") val creationDate: Long,
    @SerializedName("amount") val amount: Double,
    @SerializedName("methodType") val methodType: String,
    @SerializedName("methodName") val methodName: String,
    @SerializedName("methodDisplayName") val methodDisplayName: String,
    @SerializedName("status") val status: String,
    @SerializedName("description") val description: String,
    @SerializedName("tradingAccountId") val tradingAccountId: Long,
    @SerializedName("platformAccountId") val platformAccountId: String,
    @SerializedName("tradePlatformType") val tradePlatformType: String,
    @SerializedName("instrumentType") val instrumentType: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("currencyPattern") val currencySign: String,
) {
    /**
     * Computed on every read by joining the name and display name with one space, so methodName
     * "Card" and methodDisplayName "Visa" give "Card Visa".
     */
    val completeMethodDescription: String
        get() = "$methodName $methodDisplayName"
}
