/*
 * Screen-view event keyed by a class, aimed at the Firebase and Kibana analytic types.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.analytics.AnalyticTypes

data class ScreenEvent(val clazz: Class<*>) :
    BaseAnalyticEvent(listOf(AnalyticTypes.Firebase, AnalyticTypes.Kibana))
