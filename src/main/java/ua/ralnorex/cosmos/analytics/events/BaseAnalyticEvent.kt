/*
 * Open base event carrying analyticsList, whose element type is left unchecked as List<*>.
 */
package ua.ralnorex.cosmos.analytics.events

open class BaseAnalyticEvent(
    val analyticsList: List<*>,
)
