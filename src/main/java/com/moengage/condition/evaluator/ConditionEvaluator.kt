/*
 * Decides whether a tracked event's JSON attributes satisfy a campaign's JSON filter tree.
 * evaluate walks the "filters" array and combines results using the parent's "filter_operator",
 * stopping at the first match under OR or the first miss under AND. A child carrying its own
 * filter_operator goes to evaluateFilters, which recurses into evaluate, either on the same
 * attributes or, when the child has a data_type, on each nested object of the named attribute.
 * Other children are decoded to AttributeFilter and checked by FilterConditionEvaluator.
 */
package com.moengage.condition.evaluator

import com.moengage.condition.evaluator.internal.FilterConditionEvaluator
import com.moengage.condition.evaluator.internal.decodeValue
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedFilterOperator
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ConditionEvaluator {
    /**
     * Internal so EvaluateLogMessage can prefix its text with the same tag.
     */
    internal val tag = "ConditionEvaluator_ConditionEvaluator"

    private fun evaluateFilters(
        campaignFilter: JsonObject,
        trackedEventAttribute: JsonObject
    ): Boolean {
        LoggerHandler.log {
            "$tag evaluateFilters(): campaignFilter = $campaignFilter," +
                    " trackedEventAttribute = $trackedEventAttribute"
        }

        // With data_type, the filter passes if any one object under the named attribute satisfies
        // it; a missing key gives an empty list and so false.
        if (campaignFilter.containsKey("data_type")) {
            val dataType = campaignFilter["data_type"]?.jsonPrimitive?.content
            val attributeKey = campaignFilter["name"]?.jsonPrimitive?.content
            val attributeValues = if (trackedEventAttribute.containsKey(attributeKey)) {
                val element = trackedEventAttribute[attributeKey]
                // An object value is wrapped as a one-element array to share the loop below; other
                // values must be JSON arrays, otherwise jsonArray throws and evaluate's catch
                // returns false for the whole condition.
                if (dataType == "object") {
                    if (element == null) {
                        JsonArray(emptyList())
                    } else {
                        JsonArray(
                            listOf(element.jsonObject)
                        )
                    }
                } else {
                    element?.jsonArray ?: JsonArray(emptyList())
                }
            } else {
                JsonArray(emptyList())
            }
            attributeValues.forEach {
                // Recursing with the same campaignFilter means its own "filters" array is applied
                // to each nested object.
                if (evaluate(campaignFilter, it.jsonObject)) {
                    LoggerHandler.log { "$tag evaluateFilters(): success" }
                    return true
                }
            }
            LoggerHandler.log { "$tag evaluateFilters(): failed, no matching attribute" }
            return false
        } else {
            return evaluate(campaignFilter, trackedEventAttribute)
        }
    }

    fun evaluate(
        campaignFilterCondition: JsonObject,
        trackedEventAttributes: JsonObject
    ): Boolean {
        LoggerHandler.log {
            "$tag evaluate(): campaignFilterCondition = $campaignFilterCondition," +
                    " trackedEventAttributes = $trackedEventAttributes"
        }
        return try {
            val campaignFiltersConditions = campaignFilterCondition["filters"]?.jsonArray
            if (campaignFiltersConditions != null) {
                var isFilterSatisfied = false
                campaignFiltersConditions.forEach {
                    val filter = it.jsonObject
                    isFilterSatisfied = if (filter.containsKey("filter_operator")) {
                        evaluateFilters(filter, trackedEventAttributes)
                    } else {
                        val attributeFilter = decodeValue(AttributeFilter.serializer(), filter)
                        FilterConditionEvaluator(attributeFilter).evaluate(
                            trackedEventAttributes
                        )
                    }

                    // Read from the parent on every pass; when it is neither OR nor AND, no early
                    // exit happens and the result is the last child's outcome, e.g. children true
                    // then false give false.
                    val filterOperator =
                        campaignFilterCondition["filter_operator"]?.jsonPrimitive?.content

                    if (filterOperator == SupportedFilterOperator.OR.value && isFilterSatisfied) {
                        // return as we have satisfied at least one condition and operator is OR
                        LoggerHandler.log { "$tag evaluate(): success for OR condition" }
                        return true
                    }

                    if (filterOperator == SupportedFilterOperator.AND.value && !isFilterSatisfied) {
                        // return as we have not satisfied at least one condition and operator is AND
                        LoggerHandler.log { "$tag evaluate(): Failure for AND condition" }
                        return false
                    }
                }
                LoggerHandler.log {
                    val result = campaignFiltersConditions.isEmpty() || isFilterSatisfied
                    "$tag evaluate(): evaluation success? $result"
                }
                // handles campaignFiltersConditions is not null and empty case as well as non
                // empty environment but in that case true can mean we have satisfied at least one
                // filter
                return campaignFiltersConditions.isEmpty() || isFilterSatisfied
            } else {
                LoggerHandler.log { "$tag evaluate(): no campaign filter available" }
                // A condition without a filters key imposes no restriction.
                true
            }
        } catch (e: Throwable) {
            // Any failure, including an AttributeFilter that cannot be decoded or a child that is
            // not an object, is logged at ERROR and makes the whole condition false.
            LoggerHandler.dispatch(LogLevel.ERROR, e) { "$tag evaluate(): " }
            false
        }
    }
}
