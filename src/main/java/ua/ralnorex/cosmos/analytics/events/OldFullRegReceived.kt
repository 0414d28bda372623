/*
 * Event for the received full registration questionnaire, with the outcome sent as a "true" or
 * "false" success string.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldFullRegReceived(val isSuccess: Boolean) :
    OldDataEvent(
        "full_reg_questionnaire_received",
        LinkedHashMap<String, String>().apply { put("success", isSuccess.toString()) }
    )
