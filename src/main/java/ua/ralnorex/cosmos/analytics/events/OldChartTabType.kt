/*
 * Analytics event that sends the selected chart tab type under the "type" key.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldChartTabType(val type: String) :
    OldDataEvent("chart_tab", LinkedHashMap<String, String>().apply { put("type", type) })
