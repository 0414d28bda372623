/*
 * Decides whether one campaign attribute filter matches the attribute map of a tracked event.
 * evaluate looks up the attribute by the filter's name and picks a type-specific Evaluator from
 * the filter's data type through createEvaluator. It then applies the filter's negate flag to that
 * evaluator's answer. A missing map or a missing attribute returns early, before any evaluator is
 * built, so evaluators only ever receive an element that is present. A fresh evaluator is created
 * on each call, and no state is kept between calls.
 */
package com.moengage.condition.evaluator.internal

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.evaluators.BoolEvaluator
import com.moengage.condition.evaluator.internal.evaluators.DateEvaluator
import com.moengage.condition.evaluator.internal.evaluators.DoubleArrayEvaluator
import com.moengage.condition.evaluator.internal.evaluators.DoubleEvaluator
import com.moengage.condition.evaluator.internal.evaluators.Evaluator
import com.moengage.condition.evaluator.internal.evaluators.StringArrayEvaluator
import com.moengage.condition.evaluator.internal.evaluators.StringEvaluator
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedDataType
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal class FilterConditionEvaluator(private val campaignAttributeFilter: AttributeFilter) {

    private val logTag = "ConditionEvaluator_FilterConditionEvaluator"

    /**
     * Example: filter name "plan", operator EQUAL_TO, value "gold", negate true; with attributes
     * {"plan":"gold"} the evaluator reports true and this method returns false.
     */
    fun evaluate(trackedEventAttributes: JsonObject?): Boolean {
        LoggerHandler.log { "$logTag evaluate(): $trackedEventAttributes" }

        if (trackedEventAttributes == null) {
            LoggerHandler.log {
                "$logTag evaluate(): tracked attribute filter null with negate ${campaignAttributeFilter.negate}"
            }
            // A null map returns negate unchanged, whatever the operator: a negated filter matches
            // and a plain one does not.
            return campaignAttributeFilter.negate
        }

        val trackedAttribute: JsonElement = trackedEventAttributes[campaignAttributeFilter.name] ?: run {
            LoggerHandler.log { "$logTag evaluate(): no value exist for ${campaignAttributeFilter.name}" }
            // A missing attribute matches only a negated EXISTS filter. Every other filter is
            // false here, negated or not, unlike the null-map case above.
            return (campaignAttributeFilter.operator == SupportedOperator.EXISTS && campaignAttributeFilter.negate)
        }

        // A null dataType gives false before negation, so a negated filter with no type ends up
        // true below.
        val isFilterSatisfied: Boolean = campaignAttributeFilter.dataType?.let {
            createEvaluator(it).evaluate(campaignAttributeFilter, trackedAttribute)
        } ?: false

        LoggerHandler.log {
            "$logTag evaluate(): isFilterSatisfied = $isFilterSatisfied, negate = ${campaignAttributeFilter.negate}"
        }
        return if (campaignAttributeFilter.negate) isFilterSatisfied.not() else isFilterSatisfied
    }

    private fun createEvaluator(dataType: SupportedDataType): Evaluator {
        // The when has no else branch, so it must cover every SupportedDataType constant; adding a
        // constant without a branch here fails to compile.
        return when (dataType) {
            SupportedDataType.STRING -> StringEvaluator()
            SupportedDataType.BOOL -> BoolEvaluator()
            SupportedDataType.DOUBLE -> DoubleEvaluator()
            SupportedDataType.ARRAY_STRING -> StringArrayEvaluator()
            SupportedDataType.ARRAY_DOUBLE -> DoubleArrayEvaluator()
            SupportedDataType.DATE -> DateEvaluator()
        }
    }
}
