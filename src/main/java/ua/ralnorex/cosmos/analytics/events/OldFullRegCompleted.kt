/*
 * The caller's answers map becomes the event parameters as given, so its keys define the payload.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldFullRegCompleted(val answers: Map<String, String>) : OldDataEvent(
    "full_reg_completed",
    answers
)
