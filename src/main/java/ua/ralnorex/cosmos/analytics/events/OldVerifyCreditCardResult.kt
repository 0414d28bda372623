/*
 * Reports a credit card check as "verify_credit_card", with "success" sent as "true" or "false".
 */
package ua.ralnorex.cosmos.analytics.events

data class OldVerifyCreditCardResult(val isSuccess: Boolean) :
	OldDataEvent("verify_credit_card", mutableMapOf<String, String>().apply { put("success", "$isSuccess") })
