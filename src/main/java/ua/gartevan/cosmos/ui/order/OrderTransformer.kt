package ua.gartevan.cosmos.ui.order

import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import ua.gartevan.cosmos.ui.bet.utils.computeFilledLots
import ua.gartevan.cosmos.ui.bet.utils.formatDouble
import ua.gartevan.cosmos.utils.getAbsoluteDouble

fun getSideLabel(
    order: OrderTO,
    localizationManager: LocalizationManager,
): String =
    if (order.isSell()) {
        localizationManager.getText(R.string.xe)
    } else {
        localizationManager.getText(R.string.Jc)
    }

/**
 * The amount is lots times the decoded lot size; for example, 3 filled lots with a lot size
 * decoding to 1000.0 give 3000.0.
 */
fun getFilledAmount(order: OrderTO): Double {
    val lots = order.getFilledLots()
    val lotSize = order.instrument.lotSize
    return lots * LongDecimal.toDouble(lotSize)
}

fun getRequestedAmount(order: OrderTO): Double {
    val lots = order.getRequestedLots()
    val lotSize = order.instrument.lotSize
    return lots * LongDecimal.toDouble(lotSize)
}

/**
 * Only a negative size counts as sell, so a size of zero is labelled with the buy strings.
 */
fun OrderTO.isSell(): Boolean =
    this.size < 0

fun OrderTO.getFilledLots(): Double {
    val remainingLots = this.remainingSize
    val requestedLots = this.size
    // The requested size is widened to Long for computeFilledLots together with the remaining
    // size, and the result goes through getAbsoluteDouble.
    val filled = computeFilledLots(requestedLots.toLong(), remainingLots)
    return filled.getAbsoluteDouble()
}

fun OrderTO.getRequestedLots(): Double =
    size.toLong().getAbsoluteDouble()

fun OrderTO.getSideHint(
    localizationManager: LocalizationManager,
) = if (isSell()) {
    localizationManager.getText(R.string.ve)
} else {
    localizationManager.getText(R.string.Kc)
}

/**
 * A passed amount of exactly 0.0 counts as not given, so the amount is recomputed from the order
 * itself.
 */
fun OrderTO.formatFilledAmount(filledAmount: Double = 0.0) =
    if (filledAmount == 0.0) {
        formatDouble(getFilledAmount(this), sizePrecision)
    } else {
        formatDouble(filledAmount, sizePrecision)
    }

fun OrderTO.formatRequestedAmount(requestedAmount: Double = 0.0) =
    if (requestedAmount == 0.0) {
        formatDouble(getRequestedAmount(this), sizePrecision)
    } else {
        formatDouble(requestedAmount, sizePrecision)
    }
