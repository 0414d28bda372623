/*
 * Event named by the caller, and the "value" key is sent even when amount keeps its default.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldDepositSuccessful(val name: String, val amount: String = "") :
    OldDataEvent(name, LinkedHashMap<String, String>().apply { put("value", amount) })
