/*
 * Parcelable model of the countries reply that can be passed between Android components, with JSON
 * keys mapped one-to-one onto properties.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingCountriesResponse(
    @SerializedName("preliminaryCountry")
    val preliminaryCountry: String,
    @SerializedName("countries")
    val countries: List<OnboardingCountry>
) : Parcelable
