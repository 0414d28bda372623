/*
 * One detail row of a fund history entry, decoded by Gson and parcelable so it can be passed
 * between Android components.
 */
package ua.ralnorex.cosmos.ui.account.history.details.request.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import ua.ralnorex.cosmos.ui.account.history.presentation.request.dto.KVDto

@Parcelize
data class HistoryFundDetailDto(
        @SerializedName("title") val title: KVDto,
        @SerializedName("content") val content: KVDto,
        @SerializedName("description") val description: String?,
        @SerializedName("realFormat") val format: String?,
        @SerializedName("paymentMethods") val paymentMethods: List<PaymentMethods>?
) : Parcelable
