/*
 * Turns a stored date string into a local date-time in the system's default time zone and compares
 * that result with expected date-times. The value is read either as a whole number of days before
 * or after a reference instant, or as an absolute ISO instant. The reference instant is captured
 * once at construction, so relative results stay fixed for the object's lifetime. Every comparison
 * calls resolveDateTime again rather than caching it.
 */
package com.moengage.condition.evaluator.internal.model.datatype

import com.moengage.condition.evaluator.internal.model.DateValueType
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

// Handles only absolute, past and future time types.
internal class DateTimeDataType(
    private val value: String,
    private val type: DateValueType,
    private val currentTime: Instant = Clock.System.now(),
) : DataType<LocalDateTime> {

    fun resolveDateTime(): LocalDateTime {
        return when (type) {
            DateValueType.PAST -> {
                // The value must be a whole number of days, since toInt throws
                // NumberFormatException otherwise. Days are added or subtracted in the system zone
                // before converting to local time.
                currentTime.minus(value.toInt(), DateTimeUnit.DAY, TimeZone.currentSystemDefault())
                    .toLocalDateTime(TimeZone.currentSystemDefault())
            }

            DateValueType.FUTURE -> {
                currentTime.plus(value.toInt(), DateTimeUnit.DAY, TimeZone.currentSystemDefault())
                    .toLocalDateTime(TimeZone.currentSystemDefault())
            }

            DateValueType.ABSOLUTE -> {
                // 2025-03-23T10:00:00+05:30
                Instant.parse(value)
                    .toLocalDateTime(TimeZone.currentSystemDefault())
            }
        }
    }

    override fun isEqualTo(expected: LocalDateTime): Boolean {
        return resolveDateTime() == expected
    }

    fun isAfter(lowerRange: LocalDateTime): Boolean {
        return resolveDateTime() > lowerRange
    }

    fun isBefore(upperRange: LocalDateTime): Boolean {
        return resolveDateTime() < upperRange
    }

    fun isBetween(
        lowerRange: LocalDateTime,
        upperRange: LocalDateTime,
    ): Boolean {
        // Lower bound is inclusive and upper bound exclusive: with bounds 10:00 and 12:00, a
        // resolved 10:00 or 11:00 matches but 12:00 does not.
        return this.isEqualTo(lowerRange) || (this.isAfter(lowerRange) && this.isBefore(upperRange))
    }
}
