/*
 * Wraps the list of withdrawal methods found under the JSON key withdrawalPaymentMethods.
 */
package ua.ralnorex.cosmos.ui.withdraw.data.responce

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalMethodsRsp (
    @SerializedName("withdrawalPaymentMethods") val withdrawalPaymentMethods: List<WithdrawalMethodsItemRsp>? = emptyList()
): Parcelable
