/*
 * Reports a time zone click as "time_zone_clicked", sending the given type under key "type".
 */
package ua.ralnorex.cosmos.analytics.events

data class OldTimezoneClick(val type: String) :
	OldDataEvent("time_zone_clicked", mutableMapOf<String, String>().apply { put("type", type) })
