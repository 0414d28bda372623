/*
 * Sealed base whose subclasses each fix an Int string resource id and a prebuilt map of string
 * parameters.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.analytics.AnalyticTypes

@StabilityInferred(parameters = 0)
sealed class BrazeEvent(
    val eventName: Int,
    val params: Map<String, String>
) : BaseAnalyticEvent(emptyList<AnalyticTypes>())
