package ua.ralnorex.cosmos.api.http.freeform.analysis.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Technical analysis of one instrument: the texts and the pivot, support and resistance levels.
 */
@Parcelize
data class AnalysisDetailsResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("pivotText") val pivotText: String,
    @SerializedName("preference") val preference: String,
    @SerializedName("alternative") val alternative: String,
    @SerializedName("comment") val comment: String,
    @SerializedName("resistance3") val resistance3: Double,
    @SerializedName("resistance2") val resistance2: Double,
    @SerializedName("resistance1") val resistance1: Double,
    @SerializedName("pivot") val pivot: Double,
    @SerializedName("last") val last: Double,
    @SerializedName("support1") val support1: Double,
    @SerializedName("support2") val support2: Double,
    @SerializedName("support3") val support3: Double,
) : Parcelable
