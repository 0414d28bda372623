/*
 * Request parameters for the withdrawal-limit call; pSource is passed unchanged to RequestParams.
 */
package ua.ralnorex.cosmos.ui.withdraw.data

import com.google.gson.annotations.SerializedName

import ua.gartevan.cosmos.request.RequestParams

class WithdrawalLimitParams(
    @SerializedName("accountCode") val accountCode: String,
    @SerializedName("amount") val amount: String, pSource: Any
) : RequestParams(pSource) {
}
