/*
 * Maps Gson JSON for the customer's country code and a list of Countries; both are null when
 * absent, and the whole is Parcelable.
 */
package ua.ralnorex.cosmos.request.countrycode

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryCodeResponse (
    @SerializedName("customerCountryCode")
    val customerCountryCode: String?,
    @SerializedName("countries")
    val countries: List<Countries>?
    ) : Parcelable
