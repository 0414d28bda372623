/*
 * Evaluates a scalar numeric filter. The tracked value is parsed as a double and wrapped in
 * DoubleDataType, then compared with the filter's value, or with both bounds for BETWEEN, through
 * its comparison methods. IN instead checks whether the filter array contains the tracked number.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.model.datatype.DoubleDataType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

internal class DoubleEvaluator : Evaluator {

    private val logTag = "ConditionEvaluator_DoubleEvaluator"
    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement
    ): Boolean {
        LoggerHandler.log {
            "$logTag evaluate(): $trackedEventAttributes"
        }

        // Without a filter value only EXISTS matches, and the tracked value is not parsed.
        campaignAttributeFilter.value ?: run {
            LoggerHandler.log { "$logTag evaluate(): filter value is null" }
            return (campaignAttributeFilter.operator == SupportedOperator.EXISTS)
        }

        // Parsing happens before the operator is checked, so a non-numeric tracked value throws
        // even for operators that would return false.
        val doubleDataType =
            DoubleDataType(trackedEventAttributes.jsonPrimitive.double)

        return when (campaignAttributeFilter.operator) {
            SupportedOperator.EQUAL_TO ->
                doubleDataType.isEqualTo(campaignAttributeFilter.value.jsonPrimitive.double)

            SupportedOperator.LESS_THAN ->
                doubleDataType.isLessThan(campaignAttributeFilter.value.jsonPrimitive.double)

            SupportedOperator.GREATER_THAN ->
                doubleDataType.isGreaterThan(campaignAttributeFilter.value.jsonPrimitive.double)

            SupportedOperator.BETWEEN -> {
                val secondValue =
                    campaignAttributeFilter.secondValue ?: run {
                        LoggerHandler.log {
                            "$logTag evaluate(): value1 can't be null for between operator"
                        }
                        return false
                    }

                // The first filter value and the second value are passed as the first and second
                // bounds, in that order.
                doubleDataType.isInRange(
                    campaignAttributeFilter.value.jsonPrimitive.double,
                    secondValue.jsonPrimitive.double
                )
            }

            // any stops at the first equal element. Example: tracked 3.0 with filter [1, 3, "x"]
            // returns true at 3 before "x" is parsed, while filter [1, "x"] throws.
            SupportedOperator.IN ->
                campaignAttributeFilter.value.jsonArray.any {
                    it.jsonPrimitive.double == doubleDataType.value
                }

            else -> {
                // EXISTS with a filter value set also falls through to here and returns false.
                LoggerHandler.log { "$logTag evaluate(): operator not supported" }
                false
            }
        }
    }
}
