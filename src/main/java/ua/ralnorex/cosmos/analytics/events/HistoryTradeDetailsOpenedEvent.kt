/*
 * Builds the analytics action sent when history trade details are opened, copying ten trade
 * attributes into a map under their field names. The caller formats every attribute as a string
 * beforehand.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * Every parameter is required and none is converted here, so each value reaches the map unchanged,
 * including empty strings or already formatted numbers and times.
 */
data class HistoryTradeDetailsOpenedEvent(
    private val symbol: String,
    private val status: String,
    private val direction: String,
    private val amount: String,
    private val openRate: String,
    private val closeRate: String,
    private val stopLoss: String,
    private val takeProfit: String,
    private val createTime: String,
    private val closeTime: String
) : DataEvent(
    FullStoryActions.HISTORY_TRADE_DETAILS_OPENED.actionName,
    mapOf(
        FullStoryActionFields.FIELD_SYMBOL.fieldName to symbol,
        FullStoryActionFields.FIELD_STATUS.fieldName to status,
        FullStoryActionFields.FIELD_DIRECTION.fieldName to direction,
        FullStoryActionFields.FIELD_AMOUNT.fieldName to amount,
        FullStoryActionFields.FIELD_OPEN_RATE.fieldName to openRate,
        FullStoryActionFields.FIELD_CLOSE_RATE.fieldName to closeRate,
        FullStoryActionFields.FIELD_STOP_LOSS.fieldName to stopLoss,
        FullStoryActionFields.FIELD_TAKE_PROFIT.fieldName to takeProfit,
        FullStoryActionFields.FIELD_CREATE_TIME.fieldName to createTime,
        FullStoryActionFields.FIELD_CLOSE_TIME.fieldName to closeTime
    )
)
