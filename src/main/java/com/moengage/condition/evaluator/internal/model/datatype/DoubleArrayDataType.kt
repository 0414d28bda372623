/*
 * Holds a list of numbers and applies one comparison across all of them under an array filter.
 * ALL_OF needs every element to pass, and ANY_OF needs at least one. Each match method walks the
 * list and returns early at the first element that settles the outcome. The per-element test is
 * delegated to DoubleDataType. Any other filter type checks nothing in the loop and yields false.
 */
package com.moengage.condition.evaluator.internal.model.datatype

import com.moengage.condition.evaluator.internal.model.ArrayFilterType

internal class DoubleArrayDataType(
    private val values: List<DoubleDataType>,
) : DataType<List<DoubleDataType>> {

    override fun getValues(): List<DoubleDataType> {
        return values
    }

    fun matchesEqualTo(
        expected: Double,
        arrayFilterType: ArrayFilterType,
    ): Boolean {
        getValues().forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> if (it.isEqualTo(expected).not()) return false
                ArrayFilterType.ANY_OF -> if (it.isEqualTo(expected)) return true
                else -> {}
            }
        }
        // Reached only if no element returned early. An empty list gives true for ALL_OF and false
        // for ANY_OF. Example: values [3, 5] under ANY_OF greater than 4 return true at 5, while
        // ALL_OF returns false at 3.
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun matchesGreaterThan(
        expected: Double,
        arrayFilterType: ArrayFilterType,
    ): Boolean {
        getValues().forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> if (it.isGreaterThan(expected).not()) return false
                ArrayFilterType.ANY_OF -> if (it.isGreaterThan(expected)) return true
                else -> {}
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun matchesInRange(
        lowerRange: Double,
        upperRange: Double,
        arrayFilterType: ArrayFilterType,
    ): Boolean {
        getValues().forEach {
            when (arrayFilterType) {
                // The range test is inclusive below and exclusive above, as defined by
                // DoubleDataType.isInRange.
                ArrayFilterType.ALL_OF -> if (it.isInRange(lowerRange, upperRange).not()) return false
                ArrayFilterType.ANY_OF -> if (it.isInRange(lowerRange, upperRange)) return true
                else -> {}
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    fun matchesLessThan(
        expected: Double,
        arrayFilterType: ArrayFilterType,
    ): Boolean {
        getValues().forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> if (it.isLessThan(expected).not()) return false
                ArrayFilterType.ANY_OF -> if (it.isLessThan(expected)) return true
                else -> {}
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }
}
