/*
 * Domain form of one order-history entry, filled field for field by HistoryOrderMapper. It
 * implements java.io.Serializable, and only limitPrice, stopPrice, description and rejectionCode
 * may be null.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.order.domain

import ua.ralnorex.cosmos.deeplink.TradeSide
import java.io.Serializable

data class HistoryOrderModel(
    val orderId: Int,
    val effectiveOrderType: EffectiveOrderType,
    val symbol: String,
    val status: OrderStatus,
    val orderSide: TradeSide,
    val createdTime: Long,
    val closedTime: Long,
    val positionEffect: String,
    val quantity: Double,
    val limitPrice: Double?,
    val stopPrice: Double?,
    val requestedPrice: Double,
    val executedPrice: Double,
    val description: String?,
    val displayName: String,
    val instrumentCurrency: String,
    val instrumentCurrencyPattern: String,
    val rejectionCode: RejectionStatus?
) : Serializable
