/*
 * Gson model of one category with its name, path, name key and instruments; every field defaults
 * to empty, and Parcelize makes it Parcelable.
 */
package ua.ralnorex.cosmos.ui.home.categorytabs

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryTabsCategoryResponse(
    @SerializedName("category") val category: String = "",
    @SerializedName("path") val path: String = "",
    @SerializedName("nameKey") val nameKey: String = "",
    @SerializedName("instruments") val instruments: List<CategoryTabsInstrumentResponse> = emptyList(),
) : Parcelable
