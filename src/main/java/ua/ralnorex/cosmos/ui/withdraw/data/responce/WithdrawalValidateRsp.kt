/*
 * Wraps the single transactionId of a validation response, Gson-mapped and Parcelable.
 */
package ua.ralnorex.cosmos.ui.withdraw.data.responce

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalValidateRsp(
    @SerializedName("transactionId") val transactionId: String
) : Parcelable
