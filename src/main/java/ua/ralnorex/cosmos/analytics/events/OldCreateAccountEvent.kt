/*
 * Account creation event that sends account type, currency and leverage as three string
 * parameters, and the LinkedHashMap keeps them in that order.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldCreateAccountEvent(val accountType: String, val currency: String, val leverage: String) :
    OldDataEvent(
        "create_new_account", LinkedHashMap<String, String>().apply {
            put("account", accountType)
            put("currency", currency); put("leverage", leverage)
        }
    )
