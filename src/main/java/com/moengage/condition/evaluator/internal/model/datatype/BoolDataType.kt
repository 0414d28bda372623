/*
 * Wraps one Boolean so a condition can test it for exact equality with an expected flag.
 */
package com.moengage.condition.evaluator.internal.model.datatype

internal class BoolDataType(
    private val value: Boolean,
) : DataType<Boolean> {

    override fun isEqualTo(expected: Boolean): Boolean {
        return this.value == expected
    }
}
