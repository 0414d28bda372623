/*
 * Holds one image's pixel size and URL, filled by Gson from JSON and passable between Android
 * components as a Parcelable.
 */
package ua.ralnorex.cosmos.api.http.rest.trustpilot.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a missing JSON key arrives as null.
 */
@Parcelize
data class TrustpilotImageDto(
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("url")
    val url: String?,
) : Parcelable
