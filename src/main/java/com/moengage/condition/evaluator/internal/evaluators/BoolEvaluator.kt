/*
 * Evaluates a boolean filter against one tracked JSON value; only EQUAL_TO and EXISTS can produce
 * a match.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.model.datatype.BoolDataType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive

internal class BoolEvaluator : Evaluator {

    private val logTag = "ConditionEvaluator_BoolEvaluator"
    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement
    ): Boolean {
        LoggerHandler.log {
            "$logTag evaluate(): $trackedEventAttributes"
        }

        // With no filter value only EXISTS matches, and the tracked element is never read, so it
        // need not be a boolean.
        campaignAttributeFilter.value ?: run {
            LoggerHandler.log { "$logTag evaluate(): filter value is null" }
            return (campaignAttributeFilter.operator == SupportedOperator.EXISTS)
        }

        return when (campaignAttributeFilter.operator) {
            SupportedOperator.EQUAL_TO -> {
                // jsonPrimitive and boolean throw if the tracked element is not a primitive
                // boolean, and the exception leaves evaluate.
                val arrayDataType =
                    BoolDataType(trackedEventAttributes.jsonPrimitive.boolean)
                arrayDataType.isEqualTo(campaignAttributeFilter.value.jsonPrimitive.boolean)
            }

            // The caller only gets here when the attribute is present, so EXISTS is true even when
            // a filter value is set.
            SupportedOperator.EXISTS -> true

            else -> {
                LoggerHandler.log { "$logTag evaluate(): operator not supported" }
                false
            }
        }
    }
}
