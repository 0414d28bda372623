/*
 * One ranking entry, mapped from JSON by its serialized names and passable between Android
 * components as a Parcelable. Every field defaults to zero or an empty string, so constructing it
 * without arguments yields a blank entry.
 */
package ua.ralnorex.cosmos.ui.referral.referralrankings

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RankingItem(


    @SerializedName("customerId")
    val customerId: Long = 0,


    @SerializedName("ranking")
    val ranking: Int = 0,

    @SerializedName("email")
    val email: String = "",

    @SerializedName("refereeNumber")
    val refereeNumber: Int = 0,

    @SerializedName("totalReferrerAmount")
    val totalReferrerAmount: Double = 0.0,

    @SerializedName("currency")
    val currency: String = "",

    @SerializedName("currencySign")
    val currencySign: String = "",

    ) : Parcelable
