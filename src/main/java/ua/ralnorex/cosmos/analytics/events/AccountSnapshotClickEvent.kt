/*
 * Data event whose name is supplied by the caller, sent with no parameters.
 */
package ua.ralnorex.cosmos.analytics.events

data class AccountSnapshotClickEvent(
    private val name: String,
) : DataEvent(
    eventName = name,
    params = emptyMap(),
)
