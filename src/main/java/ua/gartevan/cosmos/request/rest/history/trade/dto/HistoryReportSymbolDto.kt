/*
 * Holds one entry of the report's "symbols" array. Because count is nullable, a missing value is
 * left null.
 */
package ua.gartevan.cosmos.request.rest.history.trade.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HistoryReportSymbolDto(
        @SerializedName("symbol")
        val symbol: String,
        @SerializedName("displayName")
        val displayName: String,
        @SerializedName("count")
        val count: Int?,
) : Parcelable
