/*
 * Gson-parsed, parcelable list of analysis entries with a total count; either field is null when
 * the JSON omits it.
 */
package ua.ralnorex.cosmos.api.http.freeform.analysis.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalysisChunkResponse(
    @SerializedName("total")
    val totalCount: Int?,
    @SerializedName("analysis")
    val analysis: List<AnalysisEntity>?
) : Parcelable
