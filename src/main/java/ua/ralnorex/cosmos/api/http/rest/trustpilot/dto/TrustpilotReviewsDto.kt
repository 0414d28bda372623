/*
 * Review counts from the rating JSON: a total, the number used for the trust score, and one count
 * for each star level from one to five.
 */
package ua.ralnorex.cosmos.api.http.rest.trustpilot.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Counts are plain Int, so Gson leaves a count missing from the JSON at 0 rather than null.
 */
@Parcelize
data class TrustpilotReviewsDto(
    @SerializedName("total")
    val total: Int,
    @SerializedName("usedForTrustScoreCalculation")
    val usedForTrustScoreCalculation: Int,
    @SerializedName("oneStar")
    val oneStar: Int,
    @SerializedName("twoStars")
    val twoStars: Int,
    @SerializedName("threeStars")
    val threeStars: Int,
    @SerializedName("fourStars")
    val fourStars: Int,
    @SerializedName("fiveStars")
    val fiveStars: Int
) : Parcelable
