/*
 * Carries one currency's deposit limits and preset deposit amounts from a payment configuration.
 * Gson reads it through the SerializedName keys, and it moves between Android components as a
 * Parcelable.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every amount is kept as the string it arrived as, so code that compares or adds amounts must
 * parse them first.
 */
@Parcelize
data class PaymentMethodsConfigurationCurrencies(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("minAmount")
    val minAmount: String,
    @SerializedName("maxAmount")
    val maxAmount: String,
    @SerializedName("firstDepositMinAmount")
    val firstDepositMinAmount: String,
    @SerializedName("firstDepositMaxAmount")
    val firstDepositMaxAmount: String,
    @SerializedName("nonComplianceMinAmount")
    val nonComplianceMinAmount: String,
    @SerializedName("nonComplianceMaxAmount")
    val nonComplianceMaxAmount: String,
    @SerializedName("firstDepositDefaultAmount")
    val firstDepositDefaultAmount: String,
    @SerializedName("notFirstDepositDefaultAmount")
    val notFirstDepositDefaultAmount: String,
    @SerializedName("atmAmount")
    val atmAmount: String,
    @SerializedName("depositAmounts")
    val depositAmounts: String,
    @SerializedName("enterDepositAmounts")
    val enterDepositAmounts: String,
    @SerializedName("enterBonusAmounts")
    val enterBonusAmounts: String,
) : Parcelable
