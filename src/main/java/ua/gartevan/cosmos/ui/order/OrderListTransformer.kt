package ua.gartevan.cosmos.ui.order

import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.api.order.OrderTypeEnum
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import ua.gartevan.cosmos.ui.bet.utils.isPartialFill
import ua.gartevan.cosmos.utils.formatPrice

/**
 * Formats an order as its side and quantity followed by its price on the next line.
 */
fun buildOrderText(order: OrderTO, localizationManager: LocalizationManager): String {
    // An empty order has nothing to show, so it renders as an empty string rather than a side and
    // price.
    if (order == OrderTO.EMPTY) {
        return ""
    }

    // A NaN price shows a localized text instead of a formatted number.
    val orderPrice = if (!LongDecimal.isNaN(order.getPrice())) formatPrice(order.getPrice()) else localizationManager.getText(R.string.ZR)
    // Partial fills show filled against requested quantity after the side label. Other orders show
    // the side hint and the full quantity.
    return if (isPartialFill(order.getRequestedLots(), order.getFilledLots())) {
        val remaining = localizationManager.getText(
            R.string.OV,
            order.formatFilledAmount(), order.formatRequestedAmount()
        )
        val side = getSideLabel(order, localizationManager)
        "$side $remaining \n@ $orderPrice"
    } else {
        val side = order.getSideHint(localizationManager)
        "$side ${order.formatRequestedAmount()}\n@ $orderPrice"
    }
}

/**
 * Names the order type the way the order screen's tabs do: stop types as stop, everything else as
 * limit. On non-margin accounts the side label comes first, since there the grid shows no margin
 * to tell buy from sell.
 */
fun OrderTO.describeOrder(localizationManager: LocalizationManager, isNonMarginAccount: Boolean): String {
    val typeText = when (type) {
        OrderTypeEnum.STOP, OrderTypeEnum.TRAIL_STOP -> localizationManager.getText(R.string.MR)
        else -> localizationManager.getText(R.string.KR)
    }
    return if (isNonMarginAccount) "${getSideLabel(this, localizationManager)} $typeText" else typeText
}
