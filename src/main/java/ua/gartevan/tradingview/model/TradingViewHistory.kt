/*
 * Holds one price candle mapped by Gson from JSON keys of the same names, with time as a Long and
 * volume as an Int.
 */
package ua.gartevan.tradingview.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TradingViewHistory(
        @SerializedName("close")
        val close: Double,
        @SerializedName("high")
        val high: Double,
        @SerializedName("low")
        val low: Double,
        @SerializedName("open")
        val open: Double,
        @SerializedName("time")
        val time: Long,
        @SerializedName("volume")
        val volume: Int
) : Serializable
