/*
 * Top-level Gson-mapped rating payload joining a required score object with optional logos,
 * Parcelable for passing between Android components.
 */
package ua.ralnorex.cosmos.api.http.rest.trustpilot.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrustpilotRatingResponse(
    @SerializedName("score")
    val score: TrustpilotScoreDto,
    @SerializedName("logos")
    val logos: TrustpilotLogosDto?
) : Parcelable
