package ua.gartevan.cosmos.ui.order.commissions.data

import com.fenvetro.dxmarket.api.CommissionDetailsTO
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder
import ua.gartevan.cosmos.ui.order.commissions.data.model.AllOrderCommissionsItem

/**
 * Represents base data builder for [ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsView]
 */
interface OrderCommissionItemsBuilder {

    /**
     * Prepare data for [ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsView]
     *
     * @param order [ProtectedOrder] object
     * @param quote [QuoteTO] object
     * @param commissionResult [CommissionDetailsTO] object
     * @param isBuy boolean flag - open buy or sell
     * @param instrumentCurrency string code of instrument currency
     * @param daysHeldValue default days held value in commissions calculation
     *
     * @return prepared object for [ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsView]
     */
    fun buildItems(order: ProtectedOrder, quote: QuoteTO, commissionResult: CommissionDetailsTO, isBuy: Boolean, instrumentCurrency: String, daysHeldValue: Int): AllOrderCommissionsItem

    /**
     * Represents stepper min value
     */
    val minValue: Int

    /**
     * Represents stepper max value
     */
    val maxValue: Int
}
