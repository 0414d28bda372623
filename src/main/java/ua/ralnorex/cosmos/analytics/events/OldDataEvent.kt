/*
 * Sealed base for these events: each subclass pairs an event name with string parameters and
 * targets both Firebase and Kibana.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.analytics.AnalyticTypes

sealed class OldDataEvent(val eventName: String, val params: Map<String, String>) :
    BaseAnalyticEvent(listOf(AnalyticTypes.Firebase, AnalyticTypes.Kibana))
