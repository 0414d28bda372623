/*
 * An instrument in a category tab: a symbol and its tags, empty by default, parcelable and read
 * from JSON by the custom deserializer.
 */
package ua.ralnorex.cosmos.ui.home.categorytabs

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonAdapter(CategoryTabsInstrumentResponseDeserializer::class)
data class CategoryTabsInstrumentResponse(
    @SerializedName("symbol")
    val symbol: String = "",
    @SerializedName("tags")
    val tags: List<String> = emptyList()
) : Parcelable
