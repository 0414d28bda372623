/*
 * Forgot-password event that sends its success flag as the string "true" or "false".
 */
package ua.ralnorex.cosmos.analytics.events

data class OldForgotPasswordEvent(val isSuccess: Boolean) :
    OldDataEvent("forgot_password", LinkedHashMap<String, String>().apply { put("success", isSuccess.toString()) })
