/*
 * Reports a short registration attempt as "short_registration", with "success" sent as "true" or
 * "false".
 */
package ua.ralnorex.cosmos.analytics.events

data class OldShortRegResultEvent(val isSuccess: Boolean) :
	OldDataEvent("short_registration", mutableMapOf<String, String>().apply { put("success", "$isSuccess") })
