/*
 * Pairs an account code, amount and currency with a list of WithdrawalPaymentMethod entries; Gson
 * writes the list as a JSON array, and each entry must be Parcelable for parceling.
 */
package ua.ralnorex.cosmos.ui.withdraw.data.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawSubmitParam(
    @SerializedName("accountCode")
    val accountCode: String,
    @SerializedName("withdrawalAmount")
    val withdrawalAmount: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("withdrawalPaymentMethods")
    val withdrawalPaymentMethods: List<WithdrawalPaymentMethod>
) : Parcelable
