/*
 * Groups star-rating images in three raster sizes and an SVG with a numeric star value; each image
 * reuses TrustpilotImageDto.
 */
package ua.ralnorex.cosmos.api.http.rest.trustpilot.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * SerializedName ties each property to its JSON key, so a property can be renamed freely but
 * changing a key string breaks parsing.
 */
@Parcelize
data class TrustpilotImagesDto(
    @SerializedName("star128x24")
    val imageSmall: TrustpilotImageDto?,
    @SerializedName("star256x48")
    val imageMedium: TrustpilotImageDto?,
    @SerializedName("star512x96")
    val imageLarge: TrustpilotImageDto?,
    @SerializedName("starSvg")
    val imageSvg: TrustpilotImageDto?,
    @SerializedName("stars")
    val stars: Double?,
) : Parcelable
