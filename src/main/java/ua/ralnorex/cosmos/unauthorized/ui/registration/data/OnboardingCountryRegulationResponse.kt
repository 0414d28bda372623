/*
 * Parcelable reply holding a regulation object that may be null and a string-to-string
 * localization map, read from the JSON keys of the same names.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OnboardingCountryRegulationResponse(
    @SerializedName("regulation")
    val regulation: OnboardingRegulations?,
    @SerializedName("localizations")
    val localizations: Map<String, String>
) : Parcelable
