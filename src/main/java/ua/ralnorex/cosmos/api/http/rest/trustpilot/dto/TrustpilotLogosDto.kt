/*
 * Pairs optional logos for dark and light backgrounds, read from JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package ua.ralnorex.cosmos.api.http.rest.trustpilot.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrustpilotLogosDto(
    @SerializedName("darkBackground")
    val darkBackground: TrustpilotLogoDto?,
    @SerializedName("lightBackground")
    val lightBackground: TrustpilotLogoDto?
) : Parcelable
