/*
 * Top-level helpers that unwrap an order or trade history model into its side, amount and
 * direction label, and map sides and closing order types to string and theme attribute resources;
 * the JvmName fixes the facade class name seen from Java.
 */
@file:JvmName("HistoryDetailsUiMapperKt")

package ua.ralnorex.cosmos.ui.portfolio.history.details

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.ralmetro.android.R
import kotlin.math.abs
import ua.ralnorex.cosmos.core.action.navigation.HistoryDetailsModel
import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.ui.portfolio.getSignificantDecimalCount
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.HistoryOrderModel
import ua.ralnorex.cosmos.ui.portfolio.history.trade.base.HistoryTradeClosingOrderType

internal fun tradeSideOf(model: HistoryDetailsModel): TradeSide = when (model) {
    is HistoryDetailsModel.Order -> model.item.orderSide
    is HistoryDetailsModel.Trade -> model.item.tradeSide
}

/**
 * Orders go through orderSideStringRes and trades through tradeDirectionResId; both yield the same
 * buy and sell strings.
 */
@StringRes
fun directionTextResId(model: HistoryDetailsModel): Int = when (model) {
    is HistoryDetailsModel.Order -> orderSideStringRes(model.item)
    is HistoryDetailsModel.Trade -> model.item.tradeSide.tradeDirectionResId()
}

/**
 * Any sign is kept here; formatQuantity displays only the magnitude.
 */
internal fun amountOf(model: HistoryDetailsModel): Double = when (model) {
    is HistoryDetailsModel.Order -> model.item.quantity
    is HistoryDetailsModel.Trade -> model.item.amount
}

@AttrRes
internal fun HistoryTradeClosingOrderType.tintColor(): Int = when (this) {
    // Only MARKET and LIQUIDATION_CHILD get their own color and the rest share the default. They
    // are listed one by one, so a new constant fails to compile until it is placed.
    HistoryTradeClosingOrderType.MARKET -> R.attr.historyStatusMarketColor
    HistoryTradeClosingOrderType.LIQUIDATION_CHILD -> R.attr.historyStatusLiquidationColor
    HistoryTradeClosingOrderType.STOP_LOSS,
    HistoryTradeClosingOrderType.FGSL,
    HistoryTradeClosingOrderType.TAKE_PROFIT,
    HistoryTradeClosingOrderType.FILL_AT_PRICE,
    HistoryTradeClosingOrderType.UNDEFINED,
    -> R.attr.historyStatusDefaultColor
}

@StringRes
fun orderSideStringRes(order: HistoryOrderModel): Int = when (order.orderSide) {
    TradeSide.BUY -> R.string.trade_side_buy
    TradeSide.SELL -> R.string.trade_side_sell
}

@StringRes
internal fun TradeSide.tradeDirectionResId(): Int = when (this) {
    TradeSide.BUY -> R.string.trade_side_buy
    TradeSide.SELL -> R.string.trade_side_sell
}

/**
 * Same mapping as tradeDirectionResId and orderSideStringRes, but it takes a bare side.
 */
@StringRes
fun orderDirectionStringRes(side: TradeSide): Int = when (side) {
    TradeSide.BUY -> R.string.trade_side_buy
    TradeSide.SELL -> R.string.trade_side_sell
}

/** Форматирует модуль количества; точность — по числу значащих знаков исходного значения. */
fun formatQuantity(value: Double): String = ValueFormatUtils.formatDouble(
    abs(value),
    getSignificantDecimalCount(value),
    ',',
)
