package ua.ralnorex.cosmos.ui.payment.data

import com.google.gson.annotations.SerializedName

/**
 * Body of getTransactionStatusCall. Gson fills it by reflection; the nullable fields may be absent.
 * The *Target amounts are in the trading account's currency.
 */
data class RequestTransactionStatusCallResponse(
    @SerializedName("status") val status: String,
    @SerializedName("kycStatus") val kycStatus: Int,
    @SerializedName("transactionId") val transactionId: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("failReason") val failReason: String?,
    @SerializedName("paymentMethodTypeId") val paymentMethodTypeId: Int?,
    @SerializedName("softFailFlag") val softFailFlag: Boolean?,
    @SerializedName("depositCurrency") val depositCurrency: String?,
    @SerializedName("exchangeRate") val exchangeRate: Double?,
    @SerializedName("tradingAccountCurrencyTarget") val tradingAccountCurrencyTarget: String?,
    @SerializedName("paymentAmountTarget") val paymentAmountTarget: Double?,
    @SerializedName("totalRewardsTarget") val totalRewardsTarget: Double?,
    @SerializedName("activateBonusAmountTarget") val activateBonusAmountTarget: Double?,
    @SerializedName("immediatelyBonusAmountTarget") val immediatelyBonusAmountTarget: Double?,
    @SerializedName("afterTradingBonusAmountTarget") val afterTradingBonusAmountTarget: Double?,
    @SerializedName("immediatelyCashAmountTarget") val immediatelyCashAmountTarget: Double?,
    @SerializedName("afterTradingCashAmountTarget") val afterTradingCashAmountTarget: Double?,
    @SerializedName("expectedAmountTarget") val expectedAmountTarget: Double?,
    @SerializedName("expectedAmountAfterTradeTarget") val expectedAmountAfterTradeTarget: Double?,
    @SerializedName("firstDeposit") val firstDeposit: Boolean?,
    @SerializedName("sourcePaymentProcessor") val sourcePaymentProcessor: String?,
)
