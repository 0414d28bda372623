/*
 * Turns history models and UI choices into analytics event objects with fixed string values. Order
 * and trade details go through private overloads of toAnalyticsEvent, which the public dispatcher
 * picks by model subtype. Prices pass through formatValue, so a null or zero price is reported as
 * "N/A", and times go through one shared English-locale formatter. The public factory functions
 * share their names with the event classes they build, so a call site reads like a constructor
 * call that takes a UI type.
 */
package ua.ralnorex.cosmos.ui.portfolio.history

import java.text.SimpleDateFormat
import java.util.Locale
import ua.ralnorex.cosmos.analytics.events.DataEvent
import ua.ralnorex.cosmos.analytics.events.HistoryOrderDetailsOpenedEvent
import ua.ralnorex.cosmos.analytics.events.HistoryTabClickedEvent
import ua.ralnorex.cosmos.analytics.events.HistoryTradeDataSettingsChangedEvent
import ua.ralnorex.cosmos.analytics.events.HistoryTradeDetailsOpenedEvent
import ua.ralnorex.cosmos.core.action.navigation.HistoryDetailsModel
import ua.ralnorex.cosmos.ui.portfolio.history.details.formatQuantity
import ua.ralnorex.cosmos.ui.portfolio.history.details.formatWithPattern
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.EffectiveOrderType
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.HistoryOrderModel
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.OrderStatus
import ua.ralnorex.cosmos.ui.portfolio.history.trade.HistoryTradeDisplayDataFilterOption
import ua.ralnorex.cosmos.ui.portfolio.history.trade.base.HistoryTradeClosingOrderType
import ua.ralnorex.cosmos.ui.utils.isNotNullAndNotZero
import ua.gartevan.cosmos.request.rest.history.trade.dto.HistoryReportPositionDto

/**
 * Shared by every event; it formats times as month/day/year with a 24-hour clock, in the English
 * locale whatever the device language.
 */
private val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.ENGLISH)

/**
 * Same mapping as the private stringValue below except for UNDEFINED, which gives an empty string
 * here and "N/A" there.
 */
fun HistoryTradeClosingOrderType.eventName(): String = when (this) {
    HistoryTradeClosingOrderType.UNDEFINED -> ""
    HistoryTradeClosingOrderType.MARKET -> "closed_manually"
    HistoryTradeClosingOrderType.STOP_LOSS,
    HistoryTradeClosingOrderType.FGSL -> "closed_by_sl"
    HistoryTradeClosingOrderType.TAKE_PROFIT -> "closed_by_tp"
    HistoryTradeClosingOrderType.LIQUIDATION_CHILD -> "closed_by_mc"
    HistoryTradeClosingOrderType.FILL_AT_PRICE -> "closed_by_dealer"
}

/**
 * The when is exhaustive over both subtypes, and each branch resolves to the private overload that
 * matches its item's type.
 */
fun toAnalyticsEvent(model: HistoryDetailsModel): DataEvent = when (model) {
    is HistoryDetailsModel.Order -> toAnalyticsEvent(model.item)
    is HistoryDetailsModel.Trade -> toAnalyticsEvent(model.item)
}

/**
 * Maps the tab to the analytics target "trades" or "orders"; the result no longer depends on the
 * enum's constant names.
 */
fun HistoryTabClickedEvent(historyScreen: HistoryScreen): HistoryTabClickedEvent {
    val target = when (historyScreen) {
        HistoryScreen.TRADES -> "trades"
        HistoryScreen.ORDERS -> "orders"
    }
    return HistoryTabClickedEvent(target)
}

/**
 * joinToString uses the default ", " separator, so TIME plus STOP_LOSS gives "time, stop_loss"; an
 * empty collection gives an empty string.
 */
fun HistoryTradeDataSettingsChangedEvent(options: Collection<HistoryTradeDisplayDataFilterOption>): HistoryTradeDataSettingsChangedEvent {
    return HistoryTradeDataSettingsChangedEvent(
        displayData = options.joinToString { option ->
            when (option) {
                HistoryTradeDisplayDataFilterOption.TIME -> "time"
                HistoryTradeDisplayDataFilterOption.STOP_LOSS -> "stop_loss"
                HistoryTradeDisplayDataFilterOption.TAKE_PROFIT -> "take_profit"
            }
        },
    )
}

/**
 * The order's stopPrice is reported as the stop loss and its limitPrice as the take profit, both
 * formatted with the order's currency pattern.
 */
private fun toAnalyticsEvent(order: HistoryOrderModel): DataEvent {
    return HistoryOrderDetailsOpenedEvent(
        symbol = order.symbol,
        status = order.status.stringValue(),
        direction = order.orderSide.sideName,
        amount = formatQuantity(order.quantity),
        type = order.effectiveOrderType.stringValue(),
        stopLoss = formatOrderValue(order, HistoryOrderModel::stopPrice),
        takeProfit = formatOrderValue(order, HistoryOrderModel::limitPrice),
        createTime = dateFormat.format(order.createdTime),
        closeTime = dateFormat.format(order.closedTime),
    )
}

private fun OrderStatus.stringValue(): String {
    val status = when (this) {
        OrderStatus.COMPLETED -> "successfully executed"
        OrderStatus.REJECTED -> "rejected"
        OrderStatus.CANCELED -> "cancelled"
    }
    return status
}

/**
 * FGSL is reported as "stop_loss", and both entry order kinds collapse into the single
 * "when_price_is" value.
 */
private fun EffectiveOrderType.stringValue(): String {
    val type = when (this) {
        EffectiveOrderType.MARKET -> "market"
        EffectiveOrderType.TAKE_PROFIT -> "take_profit"
        EffectiveOrderType.FGSL,
        EffectiveOrderType.STOP_LOSS -> "stop_loss"
        EffectiveOrderType.ENTRY_STOP,
        EffectiveOrderType.ENTRY_LIMIT -> "when_price_is"
        EffectiveOrderType.LIQUIDATION_CHILD -> "liquidation"
    }
    return type
}

/**
 * Reads one price through the given property reference and formats it with the currency pattern of
 * that same order.
 */
private fun formatOrderValue(order: HistoryOrderModel, getValue: (HistoryOrderModel) -> Double?): String {
    return formatValue(getValue(order), order.instrumentCurrencyPattern)
}

/**
 * Opening and closing rates, stop loss and take profit each become "N/A" when they are missing or
 * zero.
 */
private fun toAnalyticsEvent(trade: HistoryReportPositionDto): DataEvent {
    return HistoryTradeDetailsOpenedEvent(
        symbol = trade.instrumentSymbol,
        status = trade.closingOrderType.stringValue(),
        direction = trade.tradeSide.sideName,
        amount = formatQuantity(trade.amount),
        openRate = formatTradeValue(trade, HistoryReportPositionDto::openingRate),
        closeRate = formatTradeValue(trade, HistoryReportPositionDto::closingRate),
        stopLoss = formatTradeValue(trade, HistoryReportPositionDto::stopLoss),
        takeProfit = formatTradeValue(trade, HistoryReportPositionDto::takeProfit),
        createTime = dateFormat.format(trade.openTime),
        closeTime = dateFormat.format(trade.closeTime),
    )
}

/**
 * Used for the trade event's status; each closing type maps to a fixed reason string, and
 * UNDEFINED maps to "N/A".
 */
private fun HistoryTradeClosingOrderType.stringValue(): String {
    val type = when (this) {
        HistoryTradeClosingOrderType.UNDEFINED -> "N/A"
        HistoryTradeClosingOrderType.MARKET -> "closed_manually"
        HistoryTradeClosingOrderType.STOP_LOSS,
        HistoryTradeClosingOrderType.FGSL -> "closed_by_sl"
        HistoryTradeClosingOrderType.TAKE_PROFIT -> "closed_by_tp"
        HistoryTradeClosingOrderType.LIQUIDATION_CHILD -> "closed_by_mc"
        HistoryTradeClosingOrderType.FILL_AT_PRICE -> "closed_by_dealer"
    }
    return type
}

// Zero or missing values and values that cannot be formatted are reported as "N/A".
private fun formatValue(value: Double?, currencyPattern: String): String {
    return value
        .takeIf { it.isNotNullAndNotZero() }
        ?.let { formatWithPattern(it, currencyPattern) }
        ?: "N/A"
}

/**
 * Trade counterpart of formatOrderValue; it uses the instrument currency pattern taken from the
 * trade.
 */
private fun formatTradeValue(trade: HistoryReportPositionDto, getValue: (HistoryReportPositionDto) -> Double?): String {
    return formatValue(getValue(trade), trade.instrumentCurrencyPattern)
}
