/*
 * Long helpers over LongDecimal-encoded values for sign tests, a NaN-or-one test and Double
 * conversion; both conversions first turn 0L into 1L through replaceZeroWithOne.
 */
package ua.gartevan.cosmos.utils

import com.fenvetro.mobtr.api.LongDecimal
import kotlin.math.abs

inline fun Long.isNegative(): Boolean = LongDecimal.sign(this) < 0

inline fun Long.isPositive(): Boolean = LongDecimal.sign(this) > 0

inline fun Long.isNaNOrOne(): Boolean {
    return LongDecimal.isNaN(this) || LongDecimal.compare(1L, this) == 0
}

inline fun Long.getAbsoluteDouble(): Double = abs(LongDecimal.toDouble(this.replaceZeroWithOne()))

inline fun Long.toDoubleSafe() = LongDecimal.toDouble(this.replaceZeroWithOne())

inline fun Long.replaceZeroWithOne(): Long {
    return if (this == 0L) 1L else this
}
