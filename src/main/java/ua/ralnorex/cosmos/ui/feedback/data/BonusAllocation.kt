/*
 * Parcelable bonus amount, currency and currency sign, filled by Gson from JSON fields of the same
 * names.
 */
package ua.ralnorex.cosmos.ui.feedback.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class BonusAllocation(

    @SerializedName(value = "amount")
    val amount: String,

    @SerializedName(value = "currency")
    val currency: String,

    @SerializedName(value = "currencySign")
    val currencySign: String

) : Parcelable {

    /**
     * EMPTY holds three empty strings, and Option.createBonusOption compares against it to decide
     * whether a bonus is shown.
     */
    companion object {
        @JvmStatic
        val EMPTY = BonusAllocation("", "", "")
    }
}
