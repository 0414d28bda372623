/*
 * Evaluates date filters. The tracked value is always wrapped as an ABSOLUTE date-time, while
 * filter values are read according to the filter's valueType and resolved with resolveDateTime
 * before comparison. TODAY, IN_THE_LAST and IN_THE_NEXT compare against the system clock in the
 * device's default time zone, so their result depends on when and where evaluation runs.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.DateValueType
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.model.datatype.DateTimeDataType
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive

internal class DateEvaluator : Evaluator {
    private val logTag = "ConditionEvaluator_DateEvaluator"
    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement
    ): Boolean {
        LoggerHandler.log {
            "$logTag evaluate(): $trackedEventAttributes"
        }

        // valueType is required even for TODAY and EXISTS, which never use it; without it every
        // date filter is false.
        val valueType = campaignAttributeFilter.valueType ?: run {
            LoggerHandler.log { "$logTag evaluate(): valueType can't be null for date type" }
            return false
        }

        // The tracked value ignores the filter's valueType; jsonPrimitive throws if the tracked
        // element is an array or object.
        val trackedAttributeInstant = DateTimeDataType(
            trackedEventAttributes.jsonPrimitive.content,
            DateValueType.ABSOLUTE
        )

        // Without a filter value only the value-less operators can match
        campaignAttributeFilter.value ?: run {
            // TODAY needs no filter value; it compares the tracked date-time with the current
            // local date-time using the same isEqualTo that ON uses.
            return when (campaignAttributeFilter.operator) {
                SupportedOperator.TODAY -> {
                    val currentTimeInstant = Clock.System.now()
                    trackedAttributeInstant.isEqualTo(currentTimeInstant.toLocalDateTime(TimeZone.currentSystemDefault()))
                }

                SupportedOperator.EXISTS -> true
                else -> false
            }
        }

        // Resolved once here and shared by every operator below.
        val filterValueInstant =
            DateTimeDataType(campaignAttributeFilter.value.jsonPrimitive.content, valueType).resolveDateTime()

        return when (campaignAttributeFilter.operator) {
            SupportedOperator.BEFORE ->
                trackedAttributeInstant.isBefore(filterValueInstant)

            SupportedOperator.AFTER ->
                trackedAttributeInstant.isAfter(filterValueInstant)

            SupportedOperator.ON ->
                trackedAttributeInstant.isEqualTo(filterValueInstant)

            // The second bound is resolved with the same valueType as the first and passed after
            // it.
            SupportedOperator.BETWEEN -> {
                val secondValue =
                    campaignAttributeFilter.secondValue ?: run {
                        LoggerHandler.log {
                            "$logTag evaluate(): value1 can't be null for between operator"
                        }
                        return false
                    }

                val secondFilterValueInstant =
                    DateTimeDataType(secondValue.jsonPrimitive.content, valueType)

                trackedAttributeInstant.isBetween(
                    filterValueInstant,
                    secondFilterValueInstant.resolveDateTime()
                )
            }

            // The window runs from the resolved filter value to now.
            SupportedOperator.IN_THE_LAST -> {
                val currentTimeInstant = Clock.System.now()
                trackedAttributeInstant.isBetween(
                    filterValueInstant,
                    currentTimeInstant.toLocalDateTime(TimeZone.currentSystemDefault())
                )
            }

            // The window runs from now to the resolved filter value, the reverse order of
            // IN_THE_LAST.
            SupportedOperator.IN_THE_NEXT -> {
                val currentTimeInstant = Clock.System.now()
                trackedAttributeInstant.isBetween(
                    currentTimeInstant.toLocalDateTime(TimeZone.currentSystemDefault()),
                    filterValueInstant
                )
            }

            else -> {
                LoggerHandler.log {
                    "$logTag evaluate(): operator not supported"
                }
                false
            }
        }
    }
}
