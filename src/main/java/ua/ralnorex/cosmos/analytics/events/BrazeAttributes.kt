package ua.ralnorex.cosmos.analytics.events

/**
 * A custom user attribute; BaseAnalyticsManager sets it in Braze and mirrors it to Moengage.
 */
data class BrazeAttributes(
    val key: String,
    val value: Any,
) : BaseAnalyticEvent(emptyList<Any>())
