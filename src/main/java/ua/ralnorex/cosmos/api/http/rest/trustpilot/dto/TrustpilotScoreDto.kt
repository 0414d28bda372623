/*
 * Score block of the rating response: display text, a numeric rating, optional images and the
 * review counts.
 */
package ua.ralnorex.cosmos.api.http.rest.trustpilot.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key stars fills rating, because SerializedName, not the property name, controls
 * parsing.
 */
@Parcelize
data class TrustpilotScoreDto(
    @SerializedName("text")
    val text: String,
    @SerializedName("stars")
    val rating: Double,
    @SerializedName("images")
    val images: TrustpilotImagesDto?,
    @SerializedName("reviews")
    val reviews: TrustpilotReviewsDto
) : Parcelable
