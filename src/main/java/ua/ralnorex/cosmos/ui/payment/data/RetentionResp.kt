/*
 * Holds a retention reply that Gson maps and that is Parcelable. The amount stays a String, as it
 * was received. The currency comes with its sign, and expireTime is a Long.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RetentionResp(
    @SerializedName("amount") val amount: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("currencySign") val currencySign: String,
    @SerializedName("expireTime") val expireTime: Long,
    @SerializedName("type") val type: String
): Parcelable
