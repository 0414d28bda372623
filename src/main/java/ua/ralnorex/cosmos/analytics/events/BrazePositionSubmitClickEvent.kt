/*
 * Describes a position submit click as an event with up to eight parameters. The map is filled
 * while the supertype constructor runs, in a fixed order: symbol, stop loss, its unit, take
 * profit, its unit, direction, session state, source. Keys iterate in that order. Fields left at
 * their null default are simply absent.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_DIRECTION
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SOURCE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_STOP_LOSS
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_STOP_LOSS_UNIT
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SYMBOL
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TAKE_PROFIT
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TAKE_PROFIT_UNIT
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TRADING_SESSION_OPENED

@StabilityInferred(parameters = 1)
data class BrazePositionSubmitClickEvent(
    val symbol: String? = null,
    val stopLoss: Boolean? = null,
    val stopLossUnit: String? = null,
    val takeProfit: Boolean? = null,
    val takeProfitUnit: String? = null,
    val direction: String? = null,
    val tradingSessionOpened: Boolean? = null,
    val source: String? = null,
) : BrazeEvent(
    eventName = R.string.G8,
    params = LinkedHashMap<String, String>().apply {
        symbol?.let { put(FIELD_SYMBOL.fieldName, it) }
        /**
         * The stop-loss flag and its unit are independent: stopLoss=false with stopLossUnit set
         * still sends both, with the flag as "false".
         */
        stopLoss?.let { put(FIELD_STOP_LOSS.fieldName, it.toString()) }
        stopLossUnit?.let { put(FIELD_STOP_LOSS_UNIT.fieldName, it) }
        takeProfit?.let { put(FIELD_TAKE_PROFIT.fieldName, it.toString()) }
        takeProfitUnit?.let { put(FIELD_TAKE_PROFIT_UNIT.fieldName, it) }
        direction?.let { put(FIELD_DIRECTION.fieldName, it) }
        /**
         * tradingSessionOpened is converted with toString, so a true value is sent as the text
         * "true".
         */
        tradingSessionOpened?.let { put(FIELD_TRADING_SESSION_OPENED.fieldName, it.toString()) }
        source?.let { put(FIELD_SOURCE.fieldName, it) }
    },
)
