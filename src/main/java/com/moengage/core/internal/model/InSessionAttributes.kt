/*
 * Serializable holder of per-session user attributes: visit type, day of the week, time of day and
 * an optional utm source, each stored under a fixed serialized key.
 */
package com.moengage.core.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class InSessionAttributes(
    @SerialName("USER_TYPE")
    private var visitType: VisitType,
    @SerialName("DAY_OF_THE_WEEK")
    private var dayOfTheWeek: String,
    @SerialName("TIME_OF_THE_DAY")
    private val timeOfTheDay: String,
    @SerialName("utm_source")
    private val source: String? = null
) {
    override fun toString(): String {
        return "InSessionAttributes(visitType=$visitType, dayOfTheWeek=$dayOfTheWeek, timeOfTheDay=$timeOfTheDay, source=$source)"
    }
}
