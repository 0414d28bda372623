/*
 * Event that sends the displayed error text under the "error_message" key.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldErrorMessageEvent(val errorLogMessage: String) :
    OldDataEvent("error_message_displayed", LinkedHashMap<String, String>().apply { put("error_message", errorLogMessage) })
