/*
 * Describes one payment method entry as a Gson-mapped, Parcelable record: amount and currency as
 * strings, an optional account, and method, status and failure reason as KVDto values.
 */
package ua.ralnorex.cosmos.ui.account.history.details.request.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import ua.ralnorex.cosmos.ui.account.history.presentation.request.dto.KVDto

@Parcelize
data class PaymentMethods(
        @SerializedName("amount")
        val amount: String,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("account")
        val account: String?,
        @SerializedName("method")
        val method: KVDto,
        @SerializedName("status")
        val status: KVDto,
        @SerializedName("failedReason")
        val failedReason: KVDto,
) : Parcelable
