/*
 * Parcelable rankings category parsed by Gson: its category, name key and instrument list, each
 * left empty when the JSON omits it.
 */
package ua.ralnorex.cosmos.ui.home.rankings

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RankingCategoryResponse(
    @SerializedName("category")
    val category: String = "",

    @SerializedName("nameKey")
    val nameKey: String = "",

    @SerializedName("instruments")
    val instruments: List<RankingInstrumentResponse> = emptyList(),
) : Parcelable
