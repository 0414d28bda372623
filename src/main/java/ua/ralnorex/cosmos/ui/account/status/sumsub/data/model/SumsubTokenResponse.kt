/*
 * Gson maps the server's token reply by the token, message, customerId and success keys, and the
 * class is also Java Serializable.
 */
package ua.ralnorex.cosmos.ui.account.status.sumsub.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SumsubTokenResponse(

    @SerializedName("token")
    val token: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("customerId")
    val customerId: Long,

    @SerializedName("success")
    val success: Boolean,

    ) : Serializable
