package ua.ralnorex.cosmos.analytics.events

/**
 * Event named by the caller that has no parameters, for actions where only the name matters.
 */
data class OldEmptyEvent(val name: String) : OldDataEvent(name, emptyMap())
