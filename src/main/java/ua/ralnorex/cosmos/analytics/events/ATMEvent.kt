/*
 * Holds an event name and free-form parameters, and targets it at Firebase, FullStory, AppsFlyer
 * and Braze.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.analytics.AnalyticTypes

data class ATMEvent(
    val eventName: String,
    val params: Map<String, Any>,
) : BaseAnalyticEvent(
    listOf(
        AnalyticTypes.Firebase,
        AnalyticTypes.FullStory,
        AnalyticTypes.AppsFlyer,
        AnalyticTypes.Braze,
    )
)
