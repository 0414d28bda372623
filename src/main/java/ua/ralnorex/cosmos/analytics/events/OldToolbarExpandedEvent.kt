/*
 * Reports the balance toolbar state as "balance_toolbar", with "expanded" sent as "true" or
 * "false".
 */
package ua.ralnorex.cosmos.analytics.events

data class OldToolbarExpandedEvent(val isExpanded: Boolean) :
	OldDataEvent("balance_toolbar", mutableMapOf<String, String>().apply { put("expanded", "$isExpanded") })
