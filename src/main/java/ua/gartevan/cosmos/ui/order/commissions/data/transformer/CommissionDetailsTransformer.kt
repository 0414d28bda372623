/*
 * Contract for building the commission details of an order or position from a quote, a commission
 * result, the trade side, the instrument currency and the days held; the order may be null.
 */
package ua.gartevan.cosmos.ui.order.commissions.data.transformer

import com.fenvetro.dxmarket.api.CommissionDetailsTO
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.CommissionDetailsModel

interface CommissionDetailsTransformer {
    fun transform(
        order: ProtectedOrder?,
        quote: QuoteTO,
        commissionResult: CommissionDetailsTO,
        isBuy: Boolean,
        instrumentCurrency: String,
        daysHeldValue: Int
    ): CommissionDetailsModel
}
