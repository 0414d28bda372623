/*
 * Chart order panel event that sends the Boolean expanded flag as the string "true" or "false",
 * along with the action.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldChartOrderPanelEvent(val isExpanded: Boolean, val action: String) :
    OldDataEvent(
        "chart_order_panel", LinkedHashMap<String, String>().apply {
            put("expanded", isExpanded.toString())
            put("action", action)
        }
    )
