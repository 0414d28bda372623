/*
 * Evaluates a filter on a numeric array. The tracked attribute must be a JSON array of numbers,
 * and each element is wrapped as a DoubleDataType inside a DoubleArrayDataType. arrayFilterType
 * chooses whether any element or all elements must satisfy the operator. Negated filters are
 * forced to ANY_OF, so after the caller inverts the result a negated filter means that no element
 * satisfies the operator.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.model.ArrayFilterType
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.model.datatype.DoubleArrayDataType
import com.moengage.condition.evaluator.internal.model.datatype.DoubleDataType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

internal class DoubleArrayEvaluator : Evaluator {
    private val logTag = "ConditionEvaluator_DoubleArrayEvaluator"
    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement
    ): Boolean {
        LoggerHandler.log {
            "$logTag evaluate(): $trackedEventAttributes"
        }

        // Without a filter value only EXISTS matches, and the tracked array is not parsed.
        campaignAttributeFilter.value ?: run {
            LoggerHandler.log {
                "$logTag evaluate(): filter value or arrayFilterType is null"
            }
            return (campaignAttributeFilter.operator == SupportedOperator.EXISTS)
        }

        // Parsing happens before the operator is checked, so a tracked value that is not an array
        // of numbers throws even for unsupported operators.
        val arrayDataType = DoubleArrayDataType(
            trackedEventAttributes.jsonArray.map {
                DoubleDataType(it.jsonPrimitive.double)
            }
        )

        // An empty tracked array is false for every operator, EXISTS included; a negated filter
        // therefore becomes true in the caller.
        if (arrayDataType.values.isEmpty()) {
            LoggerHandler.log { "$logTag evaluate(): tracked value is empty" }
            return false
        }

        // Negated filters always match against any element
        val filterArrayType =
            if (campaignAttributeFilter.negate
                    .not() && campaignAttributeFilter.arrayFilterType != null
            ) {
                // Filters that are not negated keep their configured type, and a missing
                // arrayFilterType also falls back to ANY_OF. Example: negate true, ALL_OF,
                // EQUAL_TO 5, tracked [5, 7] is evaluated as ANY_OF, gives true, and the caller
                // returns false.
                campaignAttributeFilter.arrayFilterType
            } else {
                ArrayFilterType.ANY_OF
            }

        return when (campaignAttributeFilter.operator) {
            SupportedOperator.EQUAL_TO -> {
                val value: Double = campaignAttributeFilter.value.jsonPrimitive.double
                arrayDataType.matchesEqualTo(value, filterArrayType)
            }

            SupportedOperator.LESS_THAN -> {
                val value: Double = campaignAttributeFilter.value.jsonPrimitive.double
                arrayDataType.matchesLessThan(value, filterArrayType)
            }

            SupportedOperator.GREATER_THAN -> {
                val value: Double = campaignAttributeFilter.value.jsonPrimitive.double
                arrayDataType.matchesGreaterThan(value, filterArrayType)
            }

            // value is the lower argument and secondValue the upper; both are parsed as doubles.
            SupportedOperator.BETWEEN -> {
                val value2 = campaignAttributeFilter.secondValue ?: run {
                    LoggerHandler.log {
                        "$logTag evaluate(): value1 can't be null for between operator"
                    }
                    return false
                }
                val value1: Double = campaignAttributeFilter.value.jsonPrimitive.double

                arrayDataType.matchesInRange(
                    value1,
                    value2.jsonPrimitive.double,
                    filterArrayType
                )
            }

            // For IN the filter value must itself be an array of numbers. Example with filter [2,
            // 3]: tracked [1, 2] under ANY_OF skips 1 and returns true at 2; under ALL_OF it
            // returns false at 1; tracked [2] under ALL_OF finishes the loop.
            SupportedOperator.IN -> {
                val filterArray = campaignAttributeFilter.value.jsonArray.map {
                    it.jsonPrimitive.double
                }

                // ANY_OF stops at the first contained value, ALL_OF at the first missing one
                arrayDataType.values.forEach {
                    if (filterArray.contains(it.value)) {
                        if (filterArrayType == ArrayFilterType.ANY_OF) return true
                    } else {
                        if (filterArrayType == ArrayFilterType.ALL_OF) return false
                    }
                }

                // Reached only when the loop did not return: ANY_OF found no contained element, so
                // false; ALL_OF found no missing one, so true.
                filterArrayType == ArrayFilterType.ALL_OF
            }

            else -> {
                // EXISTS with a filter value set also lands here and returns false, unlike the
                // null-value branch above.
                LoggerHandler.log { "$logTag evaluate(): operator not supported" }
                false
            }
        }
    }
}
