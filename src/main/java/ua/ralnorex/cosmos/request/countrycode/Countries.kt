/*
 * Pairs a country code with its phone code, read by Gson from JSON and passable as a Parcelable.
 */
package ua.ralnorex.cosmos.request.countrycode

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Countries(
    @SerializedName("code")
    val code: String,
    @SerializedName("phoneCode")
    val phoneCode: String
): Parcelable
