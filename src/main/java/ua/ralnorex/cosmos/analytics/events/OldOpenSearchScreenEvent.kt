/*
 * Search screen open event that records its from origin as the only param.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldOpenSearchScreenEvent(
    val from: String,
) : OldDataEvent(
    "search_screen",
    params = linkedMapOf(
        "from" to from
    )
)
