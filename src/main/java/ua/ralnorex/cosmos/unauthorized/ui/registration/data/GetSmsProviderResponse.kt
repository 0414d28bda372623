/*
 * Parcelable result of the SMS provider request. With no SerializedName, Gson matches these fields
 * to JSON keys by their own names.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetSmsProviderResponse(
    val brandId: Int,
    val callSdk: Boolean,
    val countryDbValue: String,
    val provider: String
) : Parcelable
