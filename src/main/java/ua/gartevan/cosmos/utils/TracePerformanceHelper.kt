/*
 * Contract for performance tracing: start and stop a trace, mark event keys, log plain or timed
 * events with optional string parameters, and ask whether an event is tracked.
 */
package ua.gartevan.cosmos.utils

interface TracePerformanceHelper {
    fun startTracing()

    fun stopTracing()

    fun markEvent(eventKey: String)

    fun logEvent(
        event: String,
        vararg customParams: Pair<String, String?>,
    )

    fun logTimedEvent(
        event: String,
        vararg customParams: Pair<String, String?>,
    )

    fun isEventTracked(event: String): Boolean
}
