/*
 * Analytics event that records the deposit page method under the "method" key.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldDepositPageEvent(val method: String) :
    OldDataEvent("deposit_page", LinkedHashMap<String, String>().apply { put("method", method) })
