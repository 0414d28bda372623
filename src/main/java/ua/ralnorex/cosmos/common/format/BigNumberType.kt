/*
 * Picks a thousands-based scale and suffix for abbreviating a number by its magnitude.
 */
package ua.ralnorex.cosmos.common.format

import kotlin.math.abs

enum class BigNumberType(val divider: Long, val suffix: String) {
    T(1_000_000_000_000, "T"),
    B(1_000_000_000, "B"),
    M(1_000_000, "M"),
    K(1_000, "K"),
    NONE(1, "");

    companion object {
        fun forValue(value: Double) = when {
            // Checked from largest down on the absolute value, so -2_500_000.0 gives M and 999.0
            // gives NONE.
            abs(value) >= T.divider -> T
            abs(value) >= B.divider -> B
            abs(value) >= M.divider -> M
            abs(value) >= K.divider -> K
            else -> NONE
        }
    }
}
