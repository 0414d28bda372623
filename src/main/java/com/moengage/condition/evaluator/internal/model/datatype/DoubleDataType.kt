/*
 * Wraps one Double and offers equality, ordering and half-open range tests against expected
 * numbers.
 */
package com.moengage.condition.evaluator.internal.model.datatype

internal class DoubleDataType(
    private val value: Double,
) : DataType<Double> {
    override fun getValue(): Double {
        return value
    }

    override fun isEqualTo(expected: Double): Boolean {
        return getValue() == expected
    }

    fun isGreaterThan(expected: Double): Boolean {
        return getValue() > expected
    }

    fun isInRange(
        lowerRange: Double,
        upperRange: Double,
    ): Boolean {
        // For the range 1.0 to 5.0, the values 1.0 and 4.9 match but 5.0 does not. A NaN value
        // matches nothing.
        return (this.isGreaterThan(lowerRange) && this.isLessThan(upperRange)) || this.isEqualTo(lowerRange)
    }

    fun isLessThan(expected: Double): Boolean {
        return getValue() < expected
    }
}
