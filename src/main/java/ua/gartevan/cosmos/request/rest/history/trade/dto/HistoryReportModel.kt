/*
 * Holds the parsed report body. Gson fills it by the @SerializedName keys, and @Parcelize
 * generates its Parcelable code.
 */
package ua.gartevan.cosmos.request.rest.history.trade.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HistoryReportModel(
        @SerializedName("totalCount")
        var totalCount: Int = 0,
        @SerializedName("totalPl")
        var totalPl: Double,
        @SerializedName("symbols")
        var symbols: List<HistoryReportSymbolDto>?,
        @SerializedName("positions")
        var positions: List<HistoryReportPositionDto>?,
        @SerializedName("accountCurrencyPattern")
        var accountCurrencyPattern: String,
): Parcelable
