/*
 * Reports an account switch as "switch_account", sending the account type, currency and platform
 * type as three parameters.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldSwitchAccountEvent(
	val accountType: String,
	val currencyName: String,
	val platformType: String
) : OldDataEvent(
	eventName = "switch_account",
	params = mutableMapOf<String, String>().apply {
		put("account_type", accountType)
		/**
		 * The currency is sent under "account_currency", not under a key matching the property
		 * name.
		 */
		put("account_currency", currencyName)
		put("platform_type", platformType)
	}
)
