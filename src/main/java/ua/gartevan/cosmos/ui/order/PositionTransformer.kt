/*
 * Text helpers for positions on the order screen. Side text comes either from the sign of the
 * position quantity or from the data manager's buy state. Amounts are lot counts scaled by the
 * instrument lot size and formatted with quantityPrecision. getOrderPositionText picks the output:
 * empty in the ready state, an amount line when sbAmount is given, a partial or full fill line for
 * a real position, and empty otherwise.
 */
package ua.gartevan.cosmos.ui.order

import android.text.TextUtils
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.gartevan.cosmos.ui.bet.utils.addRemainingLots
import ua.gartevan.cosmos.ui.bet.utils.formatDouble
import ua.gartevan.cosmos.ui.bet.utils.isNegativeLots
import ua.gartevan.cosmos.ui.bet.utils.isPartialFillLots
import ua.gartevan.cosmos.utils.formatPrice
import ua.gartevan.cosmos.utils.getAbsoluteDouble
import ua.gartevan.cosmos.utils.replaceZeroWithOne
import ua.gartevan.cosmos.utils.toDoubleSafe

fun getPositionSideText(
    localizationManager: LocalizationManager,
    position: PositionTO,
): String {
    return if (isNegativeLots(position.quantity)) {
        localizationManager.getText(R.string.xe)
    } else {
        localizationManager.getText(R.string.Jc)
    }
}

fun getOrderSideText(
    localizationManager: LocalizationManager,
    orderDataManager: OrderDataManager,
): String =
    localizationManager.getText(if (orderDataManager.isBuyState()) R.string.Jc else R.string.xe)

fun formatFullPositionText(
    position: PositionTO,
    orderDataManager: OrderDataManager,
    app: CosmosApplication,
): String =
    getOrderSideText(app.localizationManager, orderDataManager) + " " + position.formatFilledAmount() + " " +
            orderDataManager.getInstrumentSymbol() + "\n@ " + position.formattedPrice

fun formatPartialPositionText(
    position: PositionTO,
    orderDataManager: OrderDataManager,
    app: CosmosApplication,
): String =
    getOrderSideText(app.localizationManager, orderDataManager) + " " + app.localizationManager.getText(
        R.string.OV,
        position.formatFilledAmount(),
        position.formatRequestedAmount()
    ) + " " + orderDataManager.getInstrumentSymbol() + "\n@ " + formatPrice(position.price)

fun getOrderPositionText(
    orderDataManager: OrderDataManager,
    app: CosmosApplication,
    sbAmount: String,
): String {
    // The ready-state check runs first, so a non-empty sbAmount is ignored in that state.
    val hidden = orderDataManager.isReadyState()
    val empty = TextUtils.isEmpty(sbAmount)
    if (hidden) {
        return ""
    }
    if (!empty) {
        return formatPositionWithAmountText(sbAmount, orderDataManager, app)
    }
    // A missing editor model or position falls back to PositionTO.EMPTY, which counts as no
    // position and yields an empty string.
    val position = orderDataManager.getEditorModel()?.position ?: PositionTO.EMPTY
    val hasPosition = position != null && position != PositionTO.EMPTY
    // The partial-fill test takes the remaining lot sum and the quantity passed through
    // replaceZeroWithOne.
    val isPartial = hasPosition && isPartialFillLots(position.getRemainingLots(), position.getQuantityRaw())
    return when {
        hasPosition && isPartial -> formatPartialPositionText(position, orderDataManager, app)
        hasPosition && !isPartial -> formatFullPositionText(position, orderDataManager, app)
        else -> ""
    }
}

fun formatPositionWithAmountText(
    sbAmount: String,
    orderDataManager: OrderDataManager,
    app: CosmosApplication,
): String {
    val position = orderDataManager.getEditorModel()?.position ?: PositionTO.EMPTY
    if (position != null && position != PositionTO.EMPTY) {
        return getOrderSideText(app.localizationManager, orderDataManager) + " " +
                orderDataManager.getInstrumentSymbol() + " " + position.formatFilledAmount() + " " +
                sbAmount + "\n@ " + position.formattedPrice
    }
    return ""
}

fun PositionTO.isShort(): Boolean =
    isNegativeLots(this.quantity)

/**
 * A null instrument falls back to a raw lot size of 0L before decoding.
 */
fun PositionTO.getFilledAmount(): Double =
    this.quantity.getAbsoluteDouble() * LongDecimal.toDouble(this.instrument?.lotSize ?: 0L)

fun PositionTO.getRemainingAmount(): Double =
    addRemainingLots(
        quantity = this.quantity,
        remainingQuantity = this.remainingQuantity
    ).getAbsoluteDouble() * (instrument?.lotSize ?: 0L).toDoubleSafe()

/**
 * A filledAmount of exactly 0.0 counts as not given, so the amount is recomputed from the
 * position.
 */
fun PositionTO.formatFilledAmount(
    filledAmount: Double = 0.0,
) = if (filledAmount == 0.0)
    formatDouble(
        getFilledAmount(), quantityPrecision
    ) else formatDouble(
    filledAmount,
    quantityPrecision
)

fun PositionTO.formatRequestedAmount(
    requestedAmount: Double = 0.0,
): String {
    val formatted = if (requestedAmount == 0.0)
        formatDouble(
            getRemainingAmount(), quantityPrecision
        ) else formatDouble(
        requestedAmount,
        quantityPrecision
    )
    return formatted
}

/**
 * This is the same lot sum as getRemainingAmount, kept as a raw Long for the partial-fill check in
 * getOrderPositionText.
 */
fun PositionTO.getRemainingLots(): Long =
    addRemainingLots(
        quantity = this.quantity,
        remainingQuantity = this.remainingQuantity
    )

fun PositionTO.getQuantityRaw(): Long =
    this.quantity.replaceZeroWithOne()

val PositionTO.formattedPrice: String
    get() = formatPrice(price)
