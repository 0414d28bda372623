/*
 * Sealed base for performance events; each is tagged with the FullStory and Kibana analytic types.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.analytics.AnalyticTypes

sealed class PerformanceEvents(
    val eventName: String,
    val params: Map<String, Any>,
    val category: String?,
    val subCategory: String?,
) : BaseAnalyticEvent(
    listOf(
        AnalyticTypes.FullStory,
        AnalyticTypes.Kibana
    )
)
