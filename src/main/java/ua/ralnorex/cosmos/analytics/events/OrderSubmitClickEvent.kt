/*
 * Describes the ORDER_SUBMIT analytics event, collecting up to eleven optional order details into
 * an insertion-ordered string map that is handed to DataEvent. Every argument defaults to null, so
 * callers name only the ones they know, and data class equality compares all eleven.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_ACTION
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_DIRECTION
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_ONE_CLICK
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SOURCE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_STOP_LOSS
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_STOP_LOSS_UNIT
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SYMBOL
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TAKE_PROFIT
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TAKE_PROFIT_UNIT
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TRADING_SESSION_OPENED
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TYPE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions.ORDER_SUBMIT

data class OrderSubmitClickEvent(
    private val symbol: String? = null,
    private val action: String? = null,
    private val type: String? = null,
    private val stopLoss: Boolean? = null,
    private val stopLossUnit: String? = null,
    private val takeProfit: Boolean? = null,
    private val takeProfitUnit: String? = null,
    private val direction: String? = null,
    private val tradingSessionOpened: Boolean? = null,
    private val source: String? = null,
    private val oneClick: Boolean? = null,
) : DataEvent(
    eventName = ORDER_SUBMIT.actionName,
    params = linkedMapOf<String, String>().apply {
        /**
         * Entries are added in this fixed order, and a null argument leaves its key out entirely;
         * for example, symbol "EURUSD" with stopLoss false and everything else null gives two
         * entries: the symbol, then the stop loss field set to "false".
         */
        symbol?.let { put(FIELD_SYMBOL.fieldName, it) }
        action?.let { put(FIELD_ACTION.fieldName, it) }
        type?.let { put(FIELD_TYPE.fieldName, it) }
        /**
         * Boolean flags are sent as their text form. Their unit strings are checked separately, so
         * a unit can appear even when its flag is null or false.
         */
        stopLoss?.let { put(FIELD_STOP_LOSS.fieldName, it.toString()) }
        stopLossUnit?.let { put(FIELD_STOP_LOSS_UNIT.fieldName, it) }
        takeProfit?.let { put(FIELD_TAKE_PROFIT.fieldName, it.toString()) }
        takeProfitUnit?.let { put(FIELD_TAKE_PROFIT_UNIT.fieldName, it) }
        direction?.let { put(FIELD_DIRECTION.fieldName, it) }
        tradingSessionOpened?.let {
            put(
                FIELD_TRADING_SESSION_OPENED.fieldName,
                it.toString()
            )
        }
        source?.let { put(FIELD_SOURCE.fieldName, it) }
        oneClick?.let { put(FIELD_ONE_CLICK.fieldName, it.toString()) }
    }
)
