package ua.ralnorex.cosmos.ui.payment.data

import com.google.gson.annotations.SerializedName

/**
 * Answer of confirmDepositCall; code "200" means the wire transfer was confirmed.
 */
data class ConfirmDepositResp(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
)
