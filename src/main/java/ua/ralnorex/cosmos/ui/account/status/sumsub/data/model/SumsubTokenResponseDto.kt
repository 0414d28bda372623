/*
 * Gson token payload mapped by field name; the mapper does not use customerId and defaults a null
 * object.
 */
package ua.ralnorex.cosmos.ui.account.status.sumsub.data.model

import com.google.gson.annotations.SerializedName

data class SumsubTokenResponseDto (
    @SerializedName("token") var token: String,
    @SerializedName("message") var message: String,
    @SerializedName("customerId") var customerId: Long,
    @SerializedName("success") var success: Boolean
)
