/*
 * Serializable holder of a minimum order size, lot size and precision whose amount multiplies size
 * by lot size through LongDecimal and returns a Double.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.type

import com.fenvetro.mobtr.api.LongDecimal

import java.io.Serializable

data class MinOrderAmountDto(
    val minOrderSize: Long,
    val lotSize: Long,
    val precision: Int
) : Serializable {

    val amountDouble: Double
        get() {
            val amount = LongDecimal.toDouble(minOrderSize) * LongDecimal.toDouble(lotSize)
            return LongDecimal.toDouble(LongDecimal.compose(amount, precision, precision))
        }

    override fun toString(): String {
        // When LongDecimal.isNaN reports the minimum size, the text is empty instead of a number.
        return if (LongDecimal.isNaN(minOrderSize)) "" else amountDouble.toString()
    }
}
