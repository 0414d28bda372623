/*
 * Feeds screen event that sends the given type as its one parameter.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldFeedsScreenEvent(val type: String) :
    OldDataEvent("feeds_screen", LinkedHashMap<String, String>().apply { put("type", type) })
