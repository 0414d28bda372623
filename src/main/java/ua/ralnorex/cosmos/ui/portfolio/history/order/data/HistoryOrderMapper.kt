/*
 * Turns one order-history DTO from the REST layer into the domain HistoryOrderModel, and
 * OrderHistoryStorage applies it to each order in a response.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.order.data

import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.EffectiveOrderType
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.HistoryOrderModel
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.OrderStatus
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.RejectionStatus
import ua.gartevan.cosmos.request.rest.history.order.dto.HistoryOrderDto

class HistoryOrderMapper {

    /**
     * Three enum fields are parsed with valueOf, which matches constant names exactly, case
     * included, and throws IllegalArgumentException for any other string. One unknown type, status
     * or side therefore fails the whole mapping. The rejection code goes through
     * RejectionStatus.fromName instead, and every other field is copied unchanged.
     */
    fun toModel(dto: HistoryOrderDto): HistoryOrderModel = with(dto) {
        HistoryOrderModel(
            orderId = orderId,
            effectiveOrderType = EffectiveOrderType.valueOf(effectiveOrderType),
            symbol = symbol,
            status = OrderStatus.valueOf(status),
            orderSide = TradeSide.valueOf(orderSide),
            createdTime = createdTime,
            closedTime = closedTime,
            positionEffect = positionEffect,
            quantity = quantity,
            limitPrice = limitPrice,
            stopPrice = stopPrice,
            requestedPrice = requestedPrice,
            executedPrice = executedPrice,
            description = description,
            displayName = displayName,
            instrumentCurrency = instrumentCurrency,
            instrumentCurrencyPattern = instrumentCurrencyPattern,
            rejectionCode = RejectionStatus.fromName(rejectionCode)
        )
    }
}
