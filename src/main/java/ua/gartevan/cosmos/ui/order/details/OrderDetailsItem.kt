/*
 * Values shown on the details screen, built for each editor response, with text preformatted and
 * the two rates as floats.
 */
package ua.gartevan.cosmos.ui.order.details

data class OrderDetailsItem(
    val instrumentName: String,
    val minTradeSize: String,
    val leverage: String,
    val tradingHours: String,
    val overnightIt: String,
    val rolloverDate: String,
    val availableOutTh: String,
    val isTradersTrendVisible: Boolean,
    val sellRateValue: Float,
    val buyRateValue: Float
)
