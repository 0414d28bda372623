/*
 * Describes a chart instrument by name, symbol and precision, mapped by Gson from matching JSON
 * keys.
 */
package ua.gartevan.tradingview.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TradingViewInstrument (
    @SerializedName("name")
    val name: String,
    @SerializedName("precision")
    val precision: Int,
    @SerializedName("symbol")
    val symbol: String
) : Serializable
