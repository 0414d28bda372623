/*
 * Bundles a transaction's status, kycStatus, amount and bonus strings, visibility flags and
 * failure fields into one immutable, parcelable value, with defaults of empty strings, true flags
 * and false or zero elsewhere.
 */
package ua.ralnorex.cosmos.ui.payment.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionStatusItem(
    val status: String,
    val kycStatus: Int,
    val transactionId: String? = "",
    val paymentAmount: String? = "",
    val exchangeRate: String? = "",
    val totalRewards: String? = "",
    val activateBonus: String? = "",
    val immediatelyBonus: String? = "",
    val afterTradingBonus: String? = "",
    val immediatelyCash: String? = "",
    val afterTradingCash: String? = "",
    val expectedAmount: String? = "",
    val expectedAmountAfterTrade: String? = "",
    val showTotalRewards: Boolean = true,
    val showActivateBonus: Boolean = true,
    val showImmediatelyBonus: Boolean = true,
    val showAfterTradingBonus: Boolean = true,
    val showImmediatelyCash: Boolean = true,
    val showAfterTradingCash: Boolean = true,
    val showExpectedAmountAfterTrade: Boolean = true,
    val tradingAccountCurrencyTarget: String = "",
    val firstDeposit: Boolean = false,
    val sourcePaymentProcessor: String = "",
    val code: String = "",
    val failReason: String = "",
    val paymentMethodTypeId: Int = 0,
    val softFailFlag: Boolean = false
) : Parcelable
