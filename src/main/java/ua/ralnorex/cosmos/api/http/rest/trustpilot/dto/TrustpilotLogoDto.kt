/*
 * Groups logo images in four raster sizes and an SVG, each parsed into the shared
 * TrustpilotImageDto and parcelled with it.
 */
package ua.ralnorex.cosmos.api.http.rest.trustpilot.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The sizes double at each step, from 72x18 through 144x36 and 288x72 to 576x144; a missing size
 * leaves that property null.
 */
@Parcelize
data class TrustpilotLogoDto(
    @SerializedName("logo72x18")
    val logoSmall: TrustpilotImageDto?,
    @SerializedName("logo144x36")
    val logoMedium: TrustpilotImageDto?,
    @SerializedName("logo288x72")
    val logoLarge: TrustpilotImageDto?,
    @SerializedName("logo576x144")
    val logoExtraLarge: TrustpilotImageDto?,
    @SerializedName("logoSvg")
    val logoSvg: TrustpilotImageDto?,
) : Parcelable
