/*
 * Reports a withdrawal screen result as "withdrawal_screen", sending the withdrawal method and a
 * "true" or "false" success flag.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldWithdrawalScreenEvent(val method: String, val isSuccess: Boolean) :
	OldDataEvent("withdrawal_screen", mutableMapOf<String, String>().apply {
		put("method", method)
		put("success", "$isSuccess")
	})
