/*
 * Login event that stores the remember_me and success flags as the strings "true" or "false".
 */
package ua.ralnorex.cosmos.analytics.events

data class OldLoginEvent(
    val isKeepLoggedIn: Boolean,
    val isSuccess: Boolean,
) : OldDataEvent(
    "login",
    params = linkedMapOf(
        "remember_me" to isKeepLoggedIn.toString(),
        "success" to isSuccess.toString()
    )
)
