/*
 * Carries one analysis item decoded from JSON, with each property bound to the key of the same
 * name through SerializedName. It is Parcelable, so it can be passed between Android components.
 */
package ua.ralnorex.cosmos.api.http.freeform.analysis.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import ua.ralnorex.cosmos.api.http.freeform.news.dto.InstrumentEntity

/**
 * Parcelize builds the parcel code from the primary-constructor properties, so any property added
 * here is parcelled too; instruments is the only nullable one.
 */
@Parcelize
data class AnalysisEntity(
    @SerializedName("id") val id: Long,
    @SerializedName("date") val date: Long,
    @SerializedName("symbol") val symbol: String,
    @SerializedName("ticker") val ticker: String,
    @SerializedName("instrumentType") val instrumentType: String,
    @SerializedName("instruments") val instruments: List<InstrumentEntity>?,
    @SerializedName("imageLight") val imageLight: String,
    @SerializedName("imageDark") val imageDark: String,
    @SerializedName("title") val title: String,
    @SerializedName("summary") val summary: String,
    @SerializedName("termView") val termView: String,
    @SerializedName("direction") val direction: String
) : Parcelable
