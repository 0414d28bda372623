/*
 * Wraps one string with a case-sensitivity flag and runs equality, prefix, suffix and substring
 * checks against the normalized form of its value.
 */
package com.moengage.condition.evaluator.internal.model.datatype

import com.moengage.condition.evaluator.internal.normalizeCase

internal data class StringDataType(
    private val value: String,
    private val isCaseSensitive: Boolean,
) : DataType<String> {
    override fun getValue(): String {
        return value
    }

    /**
     * Only the stored value goes through normalizeCase. Every check below compares it with the
     * expected argument unchanged, so callers must prepare that argument to match.
     */
    internal fun getNormalizedValue(): String {
        return this.getValue().normalizeCase(this.isCaseSensitive)
    }

    internal fun startsWith(expected: String): Boolean {
        return getNormalizedValue().startsWith(expected)
    }

    internal fun endsWith(expected: String): Boolean {
        return getNormalizedValue().endsWith(expected)
    }

    internal fun contains(expected: String): Boolean {
        return getNormalizedValue().contains(expected)
    }

    override fun isEqualTo(expected: String): Boolean {
        return getNormalizedValue() == expected
    }
}
