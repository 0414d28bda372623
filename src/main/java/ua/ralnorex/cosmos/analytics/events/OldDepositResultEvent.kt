/*
 * Deposit outcome event that pairs the method with a success flag turned into "true" or "false".
 */
package ua.ralnorex.cosmos.analytics.events

data class OldDepositResultEvent(val method: String, val isSuccess: Boolean) :
    OldDataEvent(
        "deposit_result", LinkedHashMap<String, String>().apply {
            put("method", method)
            put("success", isSuccess.toString())
        }
    )
