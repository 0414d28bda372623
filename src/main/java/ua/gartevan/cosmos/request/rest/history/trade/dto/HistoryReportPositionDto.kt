/*
 * Carries one position from a trade history report, filled by Gson from the JSON keys named in
 * each SerializedName annotation. Because every constructor parameter has a default, Kotlin also
 * gives the class a no-argument constructor, so keys absent from the JSON keep these defaults. Two
 * computed properties derive a margin total and a trade side from the stored fields.
 */
package ua.gartevan.cosmos.request.rest.history.trade.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.ui.portfolio.history.trade.base.HistoryTradeClosingOrderType

/**
 * The nullable Double fields default to null rather than 0.0, so a missing amount stays
 * distinguishable from a real zero.
 */
data class HistoryReportPositionDto(
    @SerializedName("orderId") val orderId: Long = 0,
    @SerializedName("instrumentId") val count: Long = 0,
    @SerializedName("instrumentSymbol") val instrumentSymbol: String = "",
    @SerializedName("instrumentDisplayName") val instrumentDisplayName: String = "",
    @SerializedName("instrumentCurrency") val instrumentCurrency: String = "",
    @SerializedName("instrumentCurrencyPattern") val instrumentCurrencyPattern: String = "",
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("direction") val direction: String = "",
    @SerializedName("openingRate") val openingRate: Double = 0.0,
    @SerializedName("closingRate") val closingRate: Double = 0.0,
    @SerializedName("takeProfit") val takeProfit: Double? = null,
    @SerializedName("stopLoss") val stopLoss: Double? = null,
    @SerializedName("pl") val pl: Double = 0.0,
    @SerializedName("rawPl") val rawPl: Double = 0.0,
    @SerializedName("positionCode") val positionCode: String = "",
    @SerializedName("openTime") val openTime: Long = 0,
    @SerializedName("closeTime") val closeTime: Long = 0,
    @SerializedName("closingOrderType") val closingOrderType: HistoryTradeClosingOrderType = HistoryTradeClosingOrderType.UNDEFINED,
    @SerializedName("activityId") val activityId: Long = 0,
    @SerializedName("comment") val comment: String = "",
    @SerializedName("positionCloseReason") val positionCloseReason: Int = 0,
    @SerializedName("dividends") val dividends: Double? = null,
    @SerializedName("dividendsWitholdTax") val dividendsWitholdTax: Double? = null,
    @SerializedName("swaps") val swaps: Double? = null,
    @SerializedName("rollovers") val rollovers: Double? = null,
    @SerializedName("marginDelta") val marginDelta: Double? = null,
    @SerializedName("marginConversionFee") val marginConversionFee: Double? = null,
    @SerializedName("openCommissions") val openCommissions: Double? = null,
    @SerializedName("closeCommissions") val closeCommissions: Double? = null,
): Serializable {
    // Adds the two parts only when both are present, for example 12.5 plus 0.5 gives 13.0. If
    // either is null, the result is null instead of treating the missing part as zero.
    val margin: Double?
        get() = if(marginDelta != null && marginConversionFee != null) marginDelta + marginConversionFee else null

    // Case-insensitive prefix match, so "Buy" or "BUY_LIMIT" give BUY. Any other text gives SELL,
    // including the empty default.
    val tradeSide: TradeSide
        get() = if (direction.startsWith("buy", ignoreCase = true)) TradeSide.BUY else TradeSide.SELL


}
