/*
 * Parcelable ranked instrument, a symbol plus string tags, which Gson reads through the
 * deserializer named in @JsonAdapter rather than by field names.
 */
package ua.ralnorex.cosmos.ui.home.rankings

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonAdapter(RankingInstrumentResponseDeserializer::class)
data class RankingInstrumentResponse(
    @SerializedName("symbol")
    val symbol: String = "",

    @SerializedName("tags")
    val tags: List<String> = emptyList(),
) : Parcelable
