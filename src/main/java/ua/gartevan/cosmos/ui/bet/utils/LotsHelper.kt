/*
 * Arithmetic and checks on order quantities held as LongDecimal-encoded Longs. Sums and
 * differences work on absolute double values and are composed back into a Long. isNonZeroLots,
 * which is built on isNaNOrOne, gates each of them.
 */
package ua.gartevan.cosmos.ui.bet.utils

import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationResultTO
import com.fenvetro.mobtr.api.LongDecimal
import ua.gartevan.cosmos.utils.getAbsoluteDouble
import ua.gartevan.cosmos.utils.isNaNOrOne

/**
 * When remainingQuantity passes isNonZeroLots, the result is |quantity| − |remaining|, so 10.0 and
 * 3.0 give compose(7.0); otherwise quantity is returned unchanged, sign included.
 */
fun computeFilledLots(
    quantity: Long,
    remainingQuantity: Long
): Long = if (isNonZeroLots(remainingQuantity)) {
    LongDecimal.compose(quantity.getAbsoluteDouble() - remainingQuantity.getAbsoluteDouble())
} else {
    quantity
}

fun addRemainingLots(
    quantity: Long,
    remainingQuantity: Long
): Long = if (isNonZeroLots(remainingQuantity)) {
    LongDecimal.compose(quantity.getAbsoluteDouble() + remainingQuantity.getAbsoluteDouble())
} else {
    quantity
}

fun isNegativeLots(value: Long): Boolean = LongDecimal.sign(value) < 0

/**
 * True only when both values are non-zero and differ, so (5.0, 2.0) gives true while (5.0, 5.0)
 * and (5.0, 0.0) give false.
 */
fun isPartialFill(
    quantity: Double,
    remainingQuantity: Double
): Boolean = quantity != 0.0 &&
        remainingQuantity != 0.0 &&
        quantity != remainingQuantity &&
        isNonZero(quantity - remainingQuantity)

fun isPartialFillLots(
    quantity: Long,
    remainingQuantity: Long
): Boolean = !remainingQuantity.isNaNOrOne() &&
        !quantity.isNaNOrOne() &&
        quantity != remainingQuantity &&
        isNonZero(quantity.getAbsoluteDouble() - remainingQuantity.getAbsoluteDouble())

/**
 * Passes the filled amount from computeFilledLots as the second argument, so the check compares
 * the total quantity with the filled part.
 */
fun isEditPartiallyFilled(editOrderCompat: OrderEditValidationResultTO) = with(editOrderCompat) {
    isPartialFillLots(
        quantity,
        computeFilledLots(quantity, remainingQuantity)
    )
}

private fun isNonZero(value: Double) = value != 0.0

private fun isNonZeroLots(value: Long) = !value.isNaNOrOne()
