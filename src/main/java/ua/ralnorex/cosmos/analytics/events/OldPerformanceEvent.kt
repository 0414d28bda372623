/*
 * Holds a trace name, whether it marks a start, and an optional list of nullable custom fields.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldPerformanceEvent(
    val traceName: String,
    val isStart: Boolean,
    val customFields: List<String?>?,
)
