/*
 * Analytics event for submitting a position, sent under one action name. Each optional order
 * detail becomes a string entry in an ordered map. Null properties are left out of the map
 * entirely rather than written as text, while the one-click flag is always present.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * The map is filled once from the constructor values, so reassigning the mutable source later does
 * not change the entry already put into the map.
 */
data class PositionSubmitClickEvent(
    val symbol: String? = null,
    val stopLoss: Boolean? = null,
    val stopLossUnit: String? = null,
    val takeProfit: Boolean? = null,
    val takeProfitUnit: String? = null,
    val direction: String? = null,
    val tradingSessionOpened: Boolean? = null,
    var source: String? = null,
    val oneClick: Boolean = false
) : DataEvent(
    FullStoryActions.POSITION_SUBMIT.actionName,
    LinkedHashMap<String, String>().apply {
        symbol?.let {
            put(
                FullStoryActionFields.FIELD_SYMBOL.fieldName,
                it
            )
        }
        /**
         * Booleans are stored as "true" or "false" through toString, since the map only holds
         * strings; stop loss and take profit follow the same pattern.
         */
        stopLoss?.let {
            put(
                FullStoryActionFields.FIELD_STOP_LOSS.fieldName,
                it.toString()
            )
        }
        stopLossUnit?.let {
            put(
                FullStoryActionFields.FIELD_STOP_LOSS_UNIT.fieldName,
                it
            )
        }
        takeProfit?.let {
            put(
                FullStoryActionFields.FIELD_TAKE_PROFIT.fieldName,
                it.toString()
            )
        }
        takeProfitUnit?.let {
            put(
                FullStoryActionFields.FIELD_TAKE_PROFIT_UNIT.fieldName,
                it
            )
        }
        direction?.let {
            put(
                FullStoryActionFields.FIELD_DIRECTION.fieldName,
                it
            )
        }
        /**
         * A null session flag means unknown, so no key is written, which differs from an explicit
         * "false".
         */
        tradingSessionOpened?.let {
            put(
                FullStoryActionFields.FIELD_TRADING_SESSION_OPENED.fieldName,
                it.toString()
            )
        }
        source?.let {
            put(
                FullStoryActionFields.FIELD_SOURCE.fieldName,
                it
            )
        }
        /**
         * oneClick is non-null and defaults to false, so this entry is always added, for example
         * "false" when the caller omits it.
         */
        put(
            FullStoryActionFields.FIELD_ONE_CLICK.fieldName,
            oneClick.toString()
        )
    }
)
