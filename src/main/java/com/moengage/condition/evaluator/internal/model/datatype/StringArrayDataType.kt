/*
 * Applies one string test across a list of strings under an array filter. The test is equality,
 * prefix, suffix or substring. ALL_OF needs every element to pass and ANY_OF needs one. Each
 * method stops at the first element that decides the result. The per-element check goes to
 * StringDataType, which normalizes the element's case but never the expected text. Other filter
 * types give false. An empty list gives true for ALL_OF and false for ANY_OF.
 */
package com.moengage.condition.evaluator.internal.model.datatype

import com.moengage.condition.evaluator.internal.model.ArrayFilterType

internal class StringArrayDataType(
    private val values: List<StringDataType>,
) : DataType<List<StringDataType>> {

    override fun getValues(): List<StringDataType> {
        return values
    }

    /**
     * expectedValues is compared exactly as passed, so for case-insensitive elements the caller
     * must supply it already normalized the same way.
     */
    fun matchesEqualTo(
        expectedValues: String,
        arrayFilterType: ArrayFilterType,
    ): Boolean {
        getValues().forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> if (it.isEqualTo(expectedValues).not()) return false
                ArrayFilterType.ANY_OF -> if (it.isEqualTo(expectedValues)) return true
                else -> {}
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    internal fun matchesStartsWith(
        expectedValues: String,
        arrayFilterType: ArrayFilterType,
    ): Boolean {
        getValues().forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> if (it.startsWith(expectedValues).not()) return false
                ArrayFilterType.ANY_OF -> if (it.startsWith(expectedValues)) return true
                else -> {}
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    internal fun matchesEndsWith(
        expectedValues: String,
        arrayFilterType: ArrayFilterType,
    ): Boolean {
        getValues().forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> if (it.endsWith(expectedValues).not()) return false
                ArrayFilterType.ANY_OF -> if (it.endsWith(expectedValues)) return true
                else -> {}
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }

    /**
     * Example: elements "shoe" and "shirt" with "sh" under ALL_OF both pass, so the loop ends and
     * returns true. With "oe" under ANY_OF, the first element returns true at once.
     */
    internal fun matchesContains(
        expectedValues: String,
        arrayFilterType: ArrayFilterType,
    ): Boolean {
        getValues().forEach {
            when (arrayFilterType) {
                ArrayFilterType.ALL_OF -> if (it.contains(expectedValues).not()) return false
                ArrayFilterType.ANY_OF -> if (it.contains(expectedValues)) return true
                else -> {}
            }
        }
        return arrayFilterType == ArrayFilterType.ALL_OF
    }
}
