/*
 * Carries four string values, with Gson JSON keys identical to the property names; Parcelize
 * generates the Parcelable code so the object can travel in a Bundle.
 */
package ua.ralnorex.cosmos.ui.withdraw.data.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawMethodParam(
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("inputWithdraw")
    val inputWithdraw: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("platformType")
    val platformType: String
) : Parcelable
