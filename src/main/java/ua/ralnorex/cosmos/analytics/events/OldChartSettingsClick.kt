/*
 * Analytics event that reports the chart settings parameter type that was clicked.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldChartSettingsClick(val paramType: String) :
    OldDataEvent("chart_settings_clicked", LinkedHashMap<String, String>().apply { put("type", paramType) })
