/*
 * Describes one group of payment methods decoded from JSON by Gson through the SerializedName
 * keys. Being Parcelable lets it be passed in Android Bundles.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The JSON key paymentMethodsConfig maps to methods, which may be null, so callers must handle a
 * missing list.
 */
@Parcelize
data class PaymentMethodRspType(
    @SerializedName(value = "paymentMethodType")
    val paymentMethodType: String,
    @SerializedName(value = "iconLink")
    val iconLink: String = "",
    @SerializedName(value = "confirmation")
    val confirmation: String?,
    @SerializedName(value = "translateKey")
    val translateKey: String?,
    @SerializedName(value = "recommended")
    val recommended: String?,

    @SerializedName(value = "paymentMethodsConfig")
    val methods: List<PaymentMethodRspItem>?,
) : Parcelable
