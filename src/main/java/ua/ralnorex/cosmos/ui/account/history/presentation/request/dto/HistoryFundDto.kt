/*
 * Describes one fund transaction as read from the server JSON and passed between Android
 * components as a Parcelable. Each SerializedName keeps the JSON key the same as the property
 * name.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation.request.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryFundDto(
    @SerializedName("id") val id: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("typeName") val typeName: KVDto,
    @SerializedName("subType") val subType: KVDto?,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("accountId") val accountId: String = "",
    @SerializedName("status") val status: KVDto,
    @SerializedName("sign") val sign: String = "",
    @SerializedName("currency") val currency: String = "",
    @SerializedName("amount") val amount: String = ""
) : Parcelable
