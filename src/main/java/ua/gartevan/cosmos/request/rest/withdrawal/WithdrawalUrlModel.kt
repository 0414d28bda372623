/*
 * Holds the withdrawal URL read from the JSON key "external.withdrawal.url". The url field is
 * private, defaults to an empty string when built without an argument, and is read only through
 * getUrl.
 */
package ua.gartevan.cosmos.request.rest.withdrawal

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WithdrawalUrlModel(
    @SerializedName("external.withdrawal.url") private var url: String = ""
) : Parcelable {
    fun getUrl(): String {
        return url
    }
}
