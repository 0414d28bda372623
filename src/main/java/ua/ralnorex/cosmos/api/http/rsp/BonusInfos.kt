/*
 * Holds a bonus read by Gson from JSON, with the amount, expiry date and currency all kept as
 * unparsed strings.
 */
package ua.ralnorex.cosmos.api.http.rsp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BonusInfos (
    @SerializedName("bonusAmount") val bonusAmount: String,
    @SerializedName("expiredDate") val expiredDate: String,
    @SerializedName("currency") val currency: String
) : Parcelable, Serializable
