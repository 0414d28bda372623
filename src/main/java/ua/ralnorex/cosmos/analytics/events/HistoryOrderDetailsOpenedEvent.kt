/*
 * Builds the analytics event sent when the details of a history order are opened. The nine string
 * properties are copied at construction into a fixed nine-entry map under the matching field keys,
 * and that map goes to DataEvent with a single action name. No value is formatted or checked here.
 * Amounts, prices and times reach analytics exactly as the caller passed them.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_AMOUNT
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_CREATE_TIME
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_DIRECTION
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_FINAL_STATUS_TIME
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_STATUS
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_STOP_LOSS
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SYMBOL
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TAKE_PROFIT
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TYPE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * Every property is a non-null String, so a missing stop loss or take profit must come in as some
 * string, and it is still sent. Being a data class, two events with the same nine values are
 * equal.
 */
data class HistoryOrderDetailsOpenedEvent(
    val symbol: String,
    val status: String,
    val direction: String,
    val amount: String,
    val type: String,
    val stopLoss: String,
    val takeProfit: String,
    val createTime: String,
    val closeTime: String
) : DataEvent(
    eventName = FullStoryActions.HISTORY_ORDER_DETAILS_OPENED.actionName,
    params = mapOf(
        FIELD_SYMBOL.fieldName to symbol,
        FIELD_STATUS.fieldName to status,
        FIELD_DIRECTION.fieldName to direction,
        FIELD_AMOUNT.fieldName to amount,
        FIELD_TYPE.fieldName to type,
        FIELD_STOP_LOSS.fieldName to stopLoss,
        FIELD_TAKE_PROFIT.fieldName to takeProfit,
        FIELD_CREATE_TIME.fieldName to createTime,
        FIELD_FINAL_STATUS_TIME.fieldName to closeTime
    )
)
